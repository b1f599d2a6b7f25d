/*
 * Rolls ItemManager thousands of times and checks each observed frequency against its expected
 * chance, within 0.04. setLoreAndDurability is checked for the tier's first lore line, the damage
 * it sets and the optional kill-count line. getRandomItem is checked for allowed durabilities, a
 * name, a first lore line, and the number of distinct types it can give.
 */
package ua.renbevio.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

/** The rules of the random reward that both plug-ins open. */
public class ItemManagerTest {
	/**
	 * With 4000 rolls, a 0.04 margin is several standard deviations wide even for the 0.40 tier,
	 * so a correct chance rarely fails.
	 */
	private static final int ROLLS = 4000;

	@Test
	public void eachWearTierSetsItsLineAndDamageAtItsChance() {
		// The wear lines of goCase 1 from the heaviest tier to the top one, and for an IRON_SWORD
		// (maximum 250) already damaged by 7: the damage each sets and the chance of each.
		List<String> lines = Arrays.asList("§4Закаленный в боях", "§cПоношенный", "§5После полевых испытаний", "§a§lНемного поношенный", "§2§lПрямо с завода");
		// For a maximum of 250, the heavier tiers set 250/2 = 125, 250/3 = 83, 250/5 = 50 and
		// 250/8 = 31 with integer division, and the top tier keeps the existing 7.
		int[] damage = {125, 83, 50, 31, 7};
		double[] chance = {0.40, 0.30, 0.15, 0.10, 0.05};

		int[] seen = new int[5];
		int statTrak = 0;
		for (int i = 0; i < ROLLS; i++) {
			ItemStack sword = new ItemStack(Material.IRON_SWORD);
			sword.setDurability((short) 7);
			List<String> lore = new ItemManager().setLoreAndDurability(sword, 1, true).getItemMeta().getLore();
			// An unknown first line gives -1 here, so the damage[tier] lookup throws and the test
			// fails.
			int tier = lines.indexOf(lore.get(0));
			assertEquals(lore.get(0), damage[tier], sword.getDurability());
			seen[tier]++;
			if (lore.size() == 2) {
				assertEquals("§e§lСтатТрек: 0", lore.get(1));
				statTrak++;
			}
		}
		for (int tier = 0; tier < 5; tier++) {
			assertEquals(lines.get(tier), chance[tier], (double) seen[tier] / ROLLS, 0.04);
		}
		assertEquals(0.10, (double) statTrak / ROLLS, 0.04);
	}

	@Test
	public void withoutStatTrakOnlyTheWearLineIsWritten() {
		for (int i = 0; i < ROLLS / 4; i++) {
			assertEquals(1, new ItemManager().setLoreAndDurability(new ItemStack(Material.DIAMOND_HOE), 2, false).getItemMeta().getLore().size());
		}
	}

	@Test
	public void theRewardIsOneOf46NamedItemsAndOnlySwordsAndTheBowCountKills() {
		Set<Material> types = new HashSet<Material>();
		for (int i = 0; i < ROLLS; i++) {
			ItemStack item = new ItemManager().getRandomItem();
			types.add(item.getType());
			short max = item.getType().getMaxDurability();
			// A fresh item has damage 0, which it keeps at the top tier; the other tiers give one
			// of the four fractions of its maximum.
			assertTrue(item.getType() + " " + item.getDurability(), max > 0 && (item.getDurability() == 0
					|| item.getDurability() == max / 2 || item.getDurability() == max / 3 || item.getDurability() == max / 5 || item.getDurability() == max / 8));
			assertNotNull(item.getItemMeta().getDisplayName());
			assertNotNull(item.getItemMeta().getLore().get(0));
			boolean weapon = item.getType().name().endsWith("_SWORD") || item.getType() == Material.BOW;
			assertTrue(item.toString(), weapon || item.getItemMeta().getLore().size() == 1);
		}
		// Seeing 46 distinct types in 4000 rolls shows that every listed item can come out.
		assertEquals(46, types.size());
	}
}
