/*
 * Builds a random enchanted weapon, tool or armour piece, drops it into the world when a player
 * opens a case, and announces the result to every player. playerOpenCase calls getRandomItem,
 * which picks one of 46 materials with equal odds, rolls each of that item's possible enchantments
 * on a coin flip, sets a coloured display name, and passes the stack to setLoreAndDurability. That
 * method rolls a wear tier that sets the first lore line and how worn the item starts. For swords
 * and the bow it may also add a second StatTrak line. The broadcast reads the display name and the
 * first lore line back from the stack, so every path in getRandomItem sets both before returning.
 * No state is kept between calls except the fixed, colour-translated chat prefix.
 */
package ua.renbevio.plugin;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Each call creates its own Random, so instances hold no roll state and separate calls do not
 * share a generator.
 */
public class ItemManager {

    // Префикс для сообщений в чат
    private String chatPrefix = ChatColor.translateAlternateColorCodes('&', "&c&l[&2&lRandomCase&c&l] &7");

    /**
     * Случайное описание предмета, расход прочности случ. значение
     * @param item - ItemStack
     * @param goCase - (1,2,3,4,5) тип описания (1 - мечи, лук, нагрудники, шлемы, 2 - мотыги, 3 - топоры, 4 - ботинки, штаны, 5 - кирки, лопаты)
     * @param STBool - может ли предмет получить StatTrak?
     * @return ItemStack предмет с изменёной прочностью и добавленным описанием-StatTrak
     */
    protected ItemStack setLoreAndDurability(ItemStack item, int goCase, boolean STBool) {
        // Получаем данные о предмете
        ItemMeta meta = item.getItemMeta();
        // The maximum comes from the material, not the stack, so any wear already on the stack is
        // not taken into account and is overwritten below. In this Bukkit API setDurability stores
        // the damage taken, so a larger value means a more worn item.
        short durability = item.getType().getMaxDurability();

        // Рандомизатор
        int fortune = new Random().nextInt(100) + 1; // Для прочности
        // fortune runs from 1 to 100 and picks the wear tier. fortuneTwo runs from 1 to 10, and
        // only the value 3 grants StatTrak, a 1 in 10 chance. Each comes from its own new Random
        // instance.
        int fortuneTwo = new Random().nextInt(10) + 1; // Для stattrak'a

        // Предмет может получить 2 строки описания
        ArrayList<String> lore = new ArrayList<String>();
        // These hold five candidate lines, one per wear tier from most to least worn. They stay
        // null unless goCase is 1 to 5, and every caller in getRandomItem passes a value in that
        // range.
        String bs = null;
        String ww = null;
        String ft = null;
        String mw = null;
        String fn = null;

        // Доступные описания для каждого типа предмета
        switch (goCase) {
            // goCase only changes the wording to fit the item type. The colour of each tier is the
            // same in every case: the most worn tier is always &4 and the top tier always bold &2.
            case 1: // Описание для мечей, луков, нагрудников, шлемов
                bs = ChatColor.translateAlternateColorCodes('&', "&4Закаленный в боях");
                ww = ChatColor.translateAlternateColorCodes('&', "&cПоношенный");
                ft = ChatColor.translateAlternateColorCodes('&', "&5После полевых испытаний");
                mw = ChatColor.translateAlternateColorCodes('&', "&a&lНемного поношенный");
                // The top-tier line has the same text in all five cases.
                fn = ChatColor.translateAlternateColorCodes('&', "&2&lПрямо с завода");
                break;

            case 2: // Описание для мотыг
                bs = ChatColor.translateAlternateColorCodes('&', "&4Закаленная в огороде");
                ww = ChatColor.translateAlternateColorCodes('&', "&cПоношенная");
                ft = ChatColor.translateAlternateColorCodes('&', "&5После огородных испытаний");
                mw = ChatColor.translateAlternateColorCodes('&', "&a&lНемного поношенная");
                fn = ChatColor.translateAlternateColorCodes('&', "&2&lПрямо с завода");
                break;

            case 3: // Описание для топоров
                bs = ChatColor.translateAlternateColorCodes('&', "&4Закаленный в древесине");
                ww = ChatColor.translateAlternateColorCodes('&', "&cПоношенный");
                ft = ChatColor.translateAlternateColorCodes('&', "&5После лесных испытаний");
                mw = ChatColor.translateAlternateColorCodes('&', "&a&lНемного поношенный");
                fn = ChatColor.translateAlternateColorCodes('&', "&2&lПрямо с завода");
                break;

            case 4: // Описание для ботинок и штанов
                bs = ChatColor.translateAlternateColorCodes('&', "&4Закаленные в боях");
                ww = ChatColor.translateAlternateColorCodes('&', "&cПоношенные");
                ft = ChatColor.translateAlternateColorCodes('&', "&5После полевых испытаний");
                mw = ChatColor.translateAlternateColorCodes('&', "&a&lНемного поношенные");
                fn = ChatColor.translateAlternateColorCodes('&', "&2&lПрямо с завода");
                break;
            case 5: // Описание для кирок, лопат
                bs = ChatColor.translateAlternateColorCodes('&', "&4Закаленная в шахте");
                ww = ChatColor.translateAlternateColorCodes('&', "&cПоношенная");
                ft = ChatColor.translateAlternateColorCodes('&', "&5После шахтерских испытаний");
                mw = ChatColor.translateAlternateColorCodes('&', "&a&lНемного поношенные");
                fn = ChatColor.translateAlternateColorCodes('&', "&2&lПрямо с завода");
                break;
        }

        // Выбор случайного описания, изменения прочности
        if (fortune <= 40) { // Если выпало от 1 до 40
            // Tier 1 covers rolls 1 to 40 (40%). Damage is set to half the maximum: with a maximum
            // of 250 that gives damage 125, leaving 125 uses.
            lore.add(bs); // Добавляем описание
            item.setDurability((short) (durability / 2)); // Понижаем прочность в 2 раза
        } else if (fortune <= 70) { // и так далее...
            // Tier 2 covers rolls 41 to 70 (30%).
            lore.add(ww);
            // Integer division truncates, so 250 / 3 gives damage 83 and leaves 167 uses. The cast
            // back to short cannot overflow, because the quotient is never larger than the maximum
            // it came from.
            item.setDurability((short) (durability / 3));
        } else if (fortune <= 85) {
            // Tier 3 covers rolls 71 to 85 (15%). With a maximum of 250, 250 / 5 gives damage 50.
            lore.add(ft);
            item.setDurability((short) (durability / 5));
        } else if (fortune <= 95) {
            // Tier 4 covers rolls 86 to 95 (10%). With a maximum of 250, 250 / 8 truncates to
            // damage 31.
            lore.add(mw);
            item.setDurability((short) (durability / 8));
        } else {
            // The top tier covers rolls 96 to 100 (5%). Durability is not touched, so a freshly
            // created stack keeps damage 0 and its full uses.
            lore.add(fn);
        }

        // Добавляем StatTrak
        if (fortuneTwo == 3 && STBool) {
            // This line is added second, so the wear line always stays at index 0, which
            // playerOpenCase reads for its broadcast. Only the sword and bow cases pass STBool as
            // true, so no other item gets this line. The counter starts at 0 and nothing in this
            // class changes it.
            lore.add(ChatColor.translateAlternateColorCodes('&', "&e&lСтатТрек: 0"));
        }

        // The new list replaces any lore the stack had. It always holds the wear line and at most
        // one StatTrak line.
        meta.setLore(lore); // Добавляем описание к итемстаку
        // Writing the meta back is what puts the lore on the stack. Edits made to the meta object
        // alone do not reach the item.
        item.setItemMeta(meta);
        // Returns the same stack it was given, modified in place, so callers that reassign the
        // result still refer to that one object.
        return item; // Возвращаем итемстак
    }

    /**
     * Генерация рандомного предмета
     *
     * @return ItemStack предмет
     */
    protected ItemStack getRandomItem() {
        // Рандомизатор
        Random random = new Random();
        // The roll is 1 to 46 inclusive, with one value per case below, so each of the 46 items
        // has the same 1 in 46 chance. If the bound changes without matching cases, items either
        // become unreachable or rolls reach the default branch, which returns null.
        int fortuneOne = random.nextInt(46) + 1;
        // item and meta are reassigned in each case. Every case sets the display name, writes the
        // meta back and runs setLoreAndDurability before returning.
        ItemStack item;
        ItemMeta meta;

        // Генерация предметов, рандомизация зачарованиях
        // StatTrak - 10%
        // Каждое зачарование - 50%
        // Если не попал в диапазон шанса для данного итема - нулл
        switch (fortuneOne) {
            // Cases 1 to 5 are swords and differ only in material and name colour. Each of the
            // five enchantments is a separate 50% coin flip, so a sword can end with none or all
            // five. The chance of getting none is 1 in 32.
            case 1:
                item = new ItemStack(Material.GOLD_SWORD);
                meta = item.getItemMeta();
                // The third argument true lets addEnchant ignore the normal level limit, so levels
                // from nextInt(n) + 1 are applied as rolled. For swords, Sharpness is 1 to 5,
                // Knockback and Fire Aspect are 1 to 2, and Looting and Unbreaking are 1 to 3.
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DAMAGE_ALL, random.nextInt(5) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.KNOCKBACK, random.nextInt(2) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.FIRE_ASPECT, random.nextInt(2) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.LOOT_BONUS_MOBS, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&9Золотой меч"));
                // This must run before setLoreAndDurability. That method reads the stack's meta
                // again and writes it back, so any enchantments and name not stored here first
                // would be lost.
                item.setItemMeta(meta);
                // goCase 1 gives the sword wording, and STBool true gives the 1 in 10 StatTrak
                // chance.
                item = setLoreAndDurability(item, 1, true);
                // Each case returns directly, so no case falls through into the next.
                return item;

            case 2:
                item = new ItemStack(Material.WOOD_SWORD);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DAMAGE_ALL, random.nextInt(5) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.KNOCKBACK, random.nextInt(2) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.FIRE_ASPECT, random.nextInt(2) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.LOOT_BONUS_MOBS, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                // Tool name colours follow the material: gold &9, wood &1, stone &5, iron &d, and
                // diamond in bold. Armour uses leather &1, gold &9, iron &5, chainmail &d and bold
                // &4 for diamond.
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&1Деревянный меч"));
                item.setItemMeta(meta);
                item = setLoreAndDurability(item, 1, true);
                return item;

            case 3:
                item = new ItemStack(Material.STONE_SWORD);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DAMAGE_ALL, random.nextInt(5) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.KNOCKBACK, random.nextInt(2) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.FIRE_ASPECT, random.nextInt(2) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.LOOT_BONUS_MOBS, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&5Каменный меч"));
                item.setItemMeta(meta);
                item = setLoreAndDurability(item, 1, true);
                return item;

            case 4:
                item = new ItemStack(Material.IRON_SWORD);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DAMAGE_ALL, random.nextInt(5) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.KNOCKBACK, random.nextInt(2) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.FIRE_ASPECT, random.nextInt(2) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.LOOT_BONUS_MOBS, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&dЖелезный меч"));
                item.setItemMeta(meta);
                item = setLoreAndDurability(item, 1, true);
                return item;

            case 5:
                item = new ItemStack(Material.DIAMOND_SWORD);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DAMAGE_ALL, random.nextInt(5) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.KNOCKBACK, random.nextInt(2) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.FIRE_ASPECT, random.nextInt(2) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.LOOT_BONUS_MOBS, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                // Diamond swords, axes and armour use bold &4. Diamond pickaxes, shovels and hoes
                // use bold &5.
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&4&lАлмазный меч"));
                item.setItemMeta(meta);
                item = setLoreAndDurability(item, 1, true);
                return item;

            // The bow rolls six coin-flip enchantments. It also passes goCase 1 with STBool true,
            // so it shares the sword wording and StatTrak chance.
            case 6:
                item = new ItemStack(Material.BOW);
                meta = item.getItemMeta();
                // Power is rolled from 1 to 5 and Punch from 1 to 2, with the same uncapped flag
                // as the swords.
                if (random.nextBoolean()) meta.addEnchant(Enchantment.ARROW_DAMAGE, random.nextInt(5) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.ARROW_KNOCKBACK, random.nextInt(2) + 1, true);
                // Flame, and Infinity below, have a single level, so they are added at level 1
                // rather than rolled.
                if (random.nextBoolean()) meta.addEnchant(Enchantment.ARROW_FIRE, 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.LOOT_BONUS_MOBS, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&c&lЛук"));
                item.setItemMeta(meta);
                item = setLoreAndDurability(item, 1, true);
                return item;

            // Cases 7 to 11 are axes. Sharpness is capped lower here, at 1 to 4. Efficiency is 1
            // to 5, Silk Touch is fixed at 1, and Unbreaking and Fortune are 1 to 3, each on its
            // own coin flip.
            case 7:
                item = new ItemStack(Material.GOLD_AXE);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DAMAGE_ALL, random.nextInt(4) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DIG_SPEED, random.nextInt(5) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.SILK_TOUCH, 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.LOOT_BONUS_BLOCKS, random.nextInt(3) + 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&9Золотой топор"));
                item.setItemMeta(meta);
                // goCase 3 gives the axe wording. STBool false means no axe ever gets a StatTrak
                // line.
                item = setLoreAndDurability(item, 3, false);
                return item;

            case 8:
                item = new ItemStack(Material.WOOD_AXE);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DAMAGE_ALL, random.nextInt(4) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DIG_SPEED, random.nextInt(5) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.SILK_TOUCH, 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.LOOT_BONUS_BLOCKS, random.nextInt(3) + 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&1Деревянный топор"));
                item.setItemMeta(meta);
                item = setLoreAndDurability(item, 3, false);
                return item;

            case 9:
                item = new ItemStack(Material.STONE_AXE);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DAMAGE_ALL, random.nextInt(4) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DIG_SPEED, random.nextInt(5) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.SILK_TOUCH, 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.LOOT_BONUS_BLOCKS, random.nextInt(3) + 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&5Каменный топор"));
                item.setItemMeta(meta);
                item = setLoreAndDurability(item, 3, false);
                return item;

            case 10:
                item = new ItemStack(Material.IRON_AXE);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DAMAGE_ALL, random.nextInt(4) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DIG_SPEED, random.nextInt(5) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.SILK_TOUCH, 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.LOOT_BONUS_BLOCKS, random.nextInt(3) + 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&dЖелезный топор"));
                item.setItemMeta(meta);
                item = setLoreAndDurability(item, 3, false);
                return item;

            case 11:
                item = new ItemStack(Material.DIAMOND_AXE);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DAMAGE_ALL, random.nextInt(4) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DIG_SPEED, random.nextInt(5) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.SILK_TOUCH, 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.LOOT_BONUS_BLOCKS, random.nextInt(3) + 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&4&lАлмазный топор"));
                item.setItemMeta(meta);
                item = setLoreAndDurability(item, 3, false);
                return item;

            // Cases 12 to 16 are pickaxes. They roll the same enchantment set as the axes, minus
            // Sharpness, so up to four enchantments.
            case 12:
                item = new ItemStack(Material.GOLD_PICKAXE);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DIG_SPEED, random.nextInt(5) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.SILK_TOUCH, 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.LOOT_BONUS_BLOCKS, random.nextInt(3) + 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&9Золотая кирка"));
                item.setItemMeta(meta);
                // goCase 5 is shared with the shovels in cases 22 to 26.
                item = setLoreAndDurability(item, 5, false);
                return item;

            case 13:
                item = new ItemStack(Material.WOOD_PICKAXE);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DIG_SPEED, random.nextInt(5) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.SILK_TOUCH, 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.LOOT_BONUS_BLOCKS, random.nextInt(3) + 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&1Деревянная кирка"));
                item.setItemMeta(meta);
                item = setLoreAndDurability(item, 5, false);
                return item;

            case 14:
                item = new ItemStack(Material.STONE_PICKAXE);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DIG_SPEED, random.nextInt(5) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.SILK_TOUCH, 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.LOOT_BONUS_BLOCKS, random.nextInt(3) + 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&5Каменная кирка"));
                item.setItemMeta(meta);
                item = setLoreAndDurability(item, 5, false);
                return item;

            case 15:
                item = new ItemStack(Material.IRON_PICKAXE);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DIG_SPEED, random.nextInt(5) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.SILK_TOUCH, 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.LOOT_BONUS_BLOCKS, random.nextInt(3) + 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&dЖелезная кирка"));
                item.setItemMeta(meta);
                item = setLoreAndDurability(item, 5, false);
                return item;

            case 16:
                item = new ItemStack(Material.DIAMOND_PICKAXE);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DIG_SPEED, random.nextInt(5) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.SILK_TOUCH, 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.LOOT_BONUS_BLOCKS, random.nextInt(3) + 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&5&lАлмазная кирка"));
                item.setItemMeta(meta);
                item = setLoreAndDurability(item, 5, false);
                return item;

            // Cases 17 to 21 are hoes. They roll only Unbreaking, so half of them come out with no
            // enchantment at all.
            case 17:
                item = new ItemStack(Material.GOLD_HOE);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&9Золотая мотыга"));
                item.setItemMeta(meta);
                // goCase 2 is used only by the hoes.
                item = setLoreAndDurability(item, 2, false);
                return item;

            case 18:
                item = new ItemStack(Material.WOOD_HOE);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&1Деревянная мотыга"));
                item.setItemMeta(meta);
                item = setLoreAndDurability(item, 2, false);
                return item;

            case 19:
                item = new ItemStack(Material.STONE_HOE);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&5Каменная мотыга"));
                item.setItemMeta(meta);
                item = setLoreAndDurability(item, 2, false);
                return item;

            case 20:
                item = new ItemStack(Material.IRON_HOE);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&dЖелезная мотыга"));
                item.setItemMeta(meta);
                item = setLoreAndDurability(item, 2, false);
                return item;

            case 21:
                item = new ItemStack(Material.DIAMOND_HOE);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&5&lАлмазная мотыга"));
                item.setItemMeta(meta);
                item = setLoreAndDurability(item, 2, false);
                return item;

            // Cases 22 to 26 are shovels, with the same four rolls and the same goCase as the
            // pickaxes.
            case 22:
                item = new ItemStack(Material.GOLD_SPADE);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DIG_SPEED, random.nextInt(5) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.SILK_TOUCH, 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.LOOT_BONUS_BLOCKS, random.nextInt(3) + 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&9Золотая лопата"));
                item.setItemMeta(meta);
                item = setLoreAndDurability(item, 5, false);
                return item;

            case 23:
                item = new ItemStack(Material.WOOD_SPADE);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DIG_SPEED, random.nextInt(5) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.SILK_TOUCH, 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.LOOT_BONUS_BLOCKS, random.nextInt(3) + 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&1Деревянная лопата"));
                item.setItemMeta(meta);
                item = setLoreAndDurability(item, 5, false);
                return item;

            case 24:
                item = new ItemStack(Material.STONE_SPADE);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DIG_SPEED, random.nextInt(5) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.SILK_TOUCH, 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.LOOT_BONUS_BLOCKS, random.nextInt(3) + 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&5Каменная лопата"));
                item.setItemMeta(meta);
                item = setLoreAndDurability(item, 5, false);
                return item;

            case 25:
                item = new ItemStack(Material.IRON_SPADE);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DIG_SPEED, random.nextInt(5) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.SILK_TOUCH, 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.LOOT_BONUS_BLOCKS, random.nextInt(3) + 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&dЖелезная лопата"));
                item.setItemMeta(meta);
                item = setLoreAndDurability(item, 5, false);
                return item;

            case 26:
                item = new ItemStack(Material.DIAMOND_SPADE);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DIG_SPEED, random.nextInt(5) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.SILK_TOUCH, 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.LOOT_BONUS_BLOCKS, random.nextInt(3) + 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&5&lАлмазная лопата"));
                item.setItemMeta(meta);
                item = setLoreAndDurability(item, 5, false);
                return item;

            // Cases 27 to 46 are armour, in groups of four per material: boots, leggings,
            // chestplate and helmet. Every piece rolls Unbreaking 1 to 3, Protection 1 to 4 and
            // Thorns 1 to 3.
            case 27:
                item = new ItemStack(Material.GOLD_BOOTS);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, random.nextInt(4) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.THORNS, random.nextInt(3) + 1, true);
                // Only boots add Feather Falling, rolled from 1 to 4.
                if (random.nextBoolean()) meta.addEnchant(Enchantment.PROTECTION_FALL, random.nextInt(4) + 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&9Золотые ботинки"));
                item.setItemMeta(meta);
                // Boots and leggings use goCase 4. Chestplates and helmets use goCase 1, the same
                // wording as swords but with STBool false, so no armour gets StatTrak.
                item = setLoreAndDurability(item, 4, false);
                return item;

            case 28:
                item = new ItemStack(Material.GOLD_LEGGINGS);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, random.nextInt(4) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.THORNS, random.nextInt(3) + 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&9Золотые штаные"));
                item.setItemMeta(meta);
                item = setLoreAndDurability(item, 4, false);
                return item;

            case 29:
                item = new ItemStack(Material.GOLD_CHESTPLATE);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, random.nextInt(4) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.THORNS, random.nextInt(3) + 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&9Золотой нагрудник"));
                item.setItemMeta(meta);
                // The chestplate, like the leggings, has just the three shared armour rolls, so
                // the chance of no enchantment is 1 in 8.
                item = setLoreAndDurability(item, 1, false);
                return item;

            case 30:
                item = new ItemStack(Material.GOLD_HELMET);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, random.nextInt(4) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.THORNS, random.nextInt(3) + 1, true);
                // Only helmets add Respiration, rolled from 1 to 3, and Aqua Affinity at its
                // single level. That gives helmets five coin flips in total.
                if (random.nextBoolean()) meta.addEnchant(Enchantment.OXYGEN, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.WATER_WORKER, 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&9Золотой шлем"));
                item.setItemMeta(meta);
                item = setLoreAndDurability(item, 1, false);
                return item;

            // Cases 31 to 34 are leather pieces, with the same rolls and goCase choices as the
            // gold group above.
            case 31:
                item = new ItemStack(Material.LEATHER_BOOTS);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, random.nextInt(4) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.THORNS, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.PROTECTION_FALL, random.nextInt(4) + 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&1Кожанные ботинки"));
                item.setItemMeta(meta);
                item = setLoreAndDurability(item, 4, false);
                return item;

            case 32:
                item = new ItemStack(Material.LEATHER_LEGGINGS);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, random.nextInt(4) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.THORNS, random.nextInt(3) + 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&1Кожанные штаные"));
                item.setItemMeta(meta);
                item = setLoreAndDurability(item, 4, false);
                return item;

            case 33:
                item = new ItemStack(Material.LEATHER_CHESTPLATE);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, random.nextInt(4) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.THORNS, random.nextInt(3) + 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&1Кожанный нагрудник"));
                item.setItemMeta(meta);
                item = setLoreAndDurability(item, 1, false);
                return item;

            case 34:
                item = new ItemStack(Material.LEATHER_HELMET);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, random.nextInt(4) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.THORNS, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.OXYGEN, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.WATER_WORKER, 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&1Кожанный шлем"));
                item.setItemMeta(meta);
                item = setLoreAndDurability(item, 1, false);
                return item;

            // Cases 35 to 38 are iron pieces. The rolls match the other armour groups, and only
            // the material and name colour change.
            case 35:
                item = new ItemStack(Material.IRON_BOOTS);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, random.nextInt(4) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.THORNS, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.PROTECTION_FALL, random.nextInt(4) + 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&5Железные ботинки"));
                item.setItemMeta(meta);
                item = setLoreAndDurability(item, 4, false);
                return item;

            case 36:
                item = new ItemStack(Material.IRON_LEGGINGS);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, random.nextInt(4) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.THORNS, random.nextInt(3) + 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&5Железные штаные"));
                item.setItemMeta(meta);
                item = setLoreAndDurability(item, 4, false);
                return item;

            case 37:
                item = new ItemStack(Material.IRON_CHESTPLATE);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, random.nextInt(4) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.THORNS, random.nextInt(3) + 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&5Железный нагрудник"));
                item.setItemMeta(meta);
                item = setLoreAndDurability(item, 1, false);
                return item;

            case 38:
                item = new ItemStack(Material.IRON_HELMET);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, random.nextInt(4) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.THORNS, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.OXYGEN, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.WATER_WORKER, 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&5Железный шлем"));
                item.setItemMeta(meta);
                item = setLoreAndDurability(item, 1, false);
                return item;

            // Cases 39 to 42 are chainmail pieces, following the same boots, leggings, chestplate,
            // helmet order.
            case 39:
                item = new ItemStack(Material.CHAINMAIL_BOOTS);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, random.nextInt(4) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.THORNS, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.PROTECTION_FALL, random.nextInt(4) + 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&dКольчужные ботинки"));
                item.setItemMeta(meta);
                item = setLoreAndDurability(item, 4, false);
                return item;

            case 40:
                item = new ItemStack(Material.CHAINMAIL_LEGGINGS);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, random.nextInt(4) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.THORNS, random.nextInt(3) + 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&dКольчужные штаные"));
                item.setItemMeta(meta);
                item = setLoreAndDurability(item, 4, false);
                return item;

            case 41:
                item = new ItemStack(Material.CHAINMAIL_CHESTPLATE);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, random.nextInt(4) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.THORNS, random.nextInt(3) + 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&dКольчужный нагрудник"));
                item.setItemMeta(meta);
                item = setLoreAndDurability(item, 1, false);
                return item;

            case 42:
                item = new ItemStack(Material.CHAINMAIL_HELMET);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, random.nextInt(4) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.THORNS, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.OXYGEN, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.WATER_WORKER, 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&dКольчужный шлем"));
                item.setItemMeta(meta);
                item = setLoreAndDurability(item, 1, false);
                return item;

            // Cases 43 to 46 are diamond pieces. Their enchantment odds are no better than those
            // of the cheaper materials, and only the name style differs.
            case 43:
                item = new ItemStack(Material.DIAMOND_BOOTS);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, random.nextInt(4) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.THORNS, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.PROTECTION_FALL, random.nextInt(4) + 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&4&lАлмазные ботинки"));
                item.setItemMeta(meta);
                item = setLoreAndDurability(item, 4, false);
                return item;

            case 44:
                item = new ItemStack(Material.DIAMOND_LEGGINGS);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, random.nextInt(4) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.THORNS, random.nextInt(3) + 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&4&lАлмазные штаны"));
                item.setItemMeta(meta);
                item = setLoreAndDurability(item, 4, false);
                return item;

            case 45:
                item = new ItemStack(Material.DIAMOND_CHESTPLATE);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, random.nextInt(4) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.THORNS, random.nextInt(3) + 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&4&lАлмазный нагрудник"));
                item.setItemMeta(meta);
                item = setLoreAndDurability(item, 1, false);
                return item;

            case 46:
                item = new ItemStack(Material.DIAMOND_HELMET);
                meta = item.getItemMeta();
                if (random.nextBoolean()) meta.addEnchant(Enchantment.DURABILITY, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, random.nextInt(4) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.THORNS, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.OXYGEN, random.nextInt(3) + 1, true);
                if (random.nextBoolean()) meta.addEnchant(Enchantment.WATER_WORKER, 1, true);
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&4&lАлмазный шлем"));
                item.setItemMeta(meta);
                // Case 46 matches the upper end of nextInt(46) + 1, so the diamond helmet is the
                // last reachable item.
                item = setLoreAndDurability(item, 1, false);
                return item;

            default:
                // This branch is reached only if fortuneOne falls outside 1 to 46, which the bound
                // used above rules out.
                return null;
        }
    }

    /**
     * Выпадение в мир случайного предмета. Отправка сообщения всем об открытии кейса
     * @param player - Player, info of player
     * @param location - Location, место выпадения предмета
     */
    public void playerOpenCase(Player player, Location location) {
        // Создаём рандомный предмет
        ItemStack item = getRandomItem();
        // Изменяем высоту выпадения
        location.setY(location.getY() + 1);
        // Получаем данные о мире где выпадет итем
        World world = location.getWorld();
        // Дропаем итем в мир
        world.dropItem(location, item);
        // Даём сообщение всем и оповещаем об открытии
        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', this.chatPrefix + "Игрок &9" + player.getName() + "&7 открыл кейс и получил: &r" + item.getItemMeta().getDisplayName().toLowerCase() + " &0(&r" + item.getItemMeta().getLore().get(0).toLowerCase() + "&0)."));
    }


}
