// Stand-in for the Bukkit API's Enchantment, not the real one: the enchantments that the plug-in names.
package org.bukkit.enchantments;

public enum Enchantment {
	PROTECTION_ENVIRONMENTAL, PROTECTION_FALL, OXYGEN, WATER_WORKER, THORNS,
	DAMAGE_ALL, KNOCKBACK, FIRE_ASPECT, LOOT_BONUS_MOBS,
	DIG_SPEED, SILK_TOUCH, DURABILITY, LOOT_BONUS_BLOCKS,
	ARROW_DAMAGE, ARROW_KNOCKBACK, ARROW_FIRE, ARROW_INFINITE
}
