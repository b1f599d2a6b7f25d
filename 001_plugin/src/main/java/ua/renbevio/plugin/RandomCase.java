/*
 * A Bukkit plugin that adds a craftable "case" chest and a "key" tripwire hook, each marked with a
 * colored display name, one lore line and an unbreaking enchant. On enable it registers itself as
 * the event listener and adds both shaped recipes. Right-clicking a chest whose inventory name
 * matches the case name while holding a key consumes one key, removes the block, and passes the
 * player and location to ItemManager.playerOpenCase. When a player dies, the killer's held item
 * gets its СтатТрек counter raised if it has one. Three commands open cases or give cases and
 * keys, each behind a permission check.
 */
package ua.renbevio.plugin;

import java.util.ArrayList;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Chest;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class RandomCase extends JavaPlugin implements Listener {
	protected String loggerPrefix = "[RandomCase] ";
	/**
	 * Chat messages start with this already colored prefix, so text after it renders in gray (&7)
	 * unless it sets its own color.
	 */
	protected String chatPrefix = ChatColor.translateAlternateColorCodes('&', "&c&l[&2&lRandomCase&c&l] &7");

	/**
	 * Every log line also starts with loggerPrefix.
	 */
	protected Logger logger = Logger.getLogger("RandomCase");

	public void onEnable() {
		getServer().getPluginManager().registerEvents(this,  this);
		logger.info(loggerPrefix + "Плагин успешно включен.");

		//рецепт сундука
		ArrayList<String> loreCase = new ArrayList<String>();
		// checkOpenCase compares a clicked chest's inventory name against the same colored
		// "&aКейс" string, so the display name set here must stay identical to that check and to
		// the one in getCase.
		loreCase.add(ChatColor.translateAlternateColorCodes('&', "&a&lОружейный кейс"));
		ItemStack itemCase = new ItemStack(Material.CHEST);
		ItemMeta caseMeta = itemCase.getItemMeta();
		caseMeta.addEnchant(Enchantment.DURABILITY, 1, true);
		caseMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&aКейс"));
		caseMeta.setLore(loreCase);
		itemCase.setItemMeta(caseMeta);
		ShapedRecipe recipeCase = new ShapedRecipe(itemCase);
		// Eight planks ring one ender pearl in the center slot.
		recipeCase.shape(new String[] {"WWW", "WEW", "WWW"});
		recipeCase.setIngredient('W', Material.WOOD);
		recipeCase.setIngredient('E', Material.ENDER_PEARL);
		getServer().addRecipe(recipeCase);

		//рецепт ключа
		ArrayList<String> loreKey = new ArrayList<String>();
		loreKey.add(ChatColor.translateAlternateColorCodes('&', "&c&lКлюч к кейсу"));
		ItemStack itemKey = new ItemStack(Material.TRIPWIRE_HOOK);
		ItemMeta keyMeta = itemKey.getItemMeta();
		keyMeta.addEnchant(Enchantment.DURABILITY, 1, true);
		keyMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&cКлюч"));
		keyMeta.setLore(loreKey);
		itemKey.setItemMeta(keyMeta);
		ShapedRecipe recipeKey = new ShapedRecipe(itemKey);
		// Sticks fill the grid except for a diamond at top center and an iron block in the middle.
		recipeKey.shape(new String[] {"SDS", "SIS", "SSS"});
		recipeKey.setIngredient('S', Material.STICK);
		recipeKey.setIngredient('D', Material.DIAMOND);
		recipeKey.setIngredient('I', Material.IRON_BLOCK);
		getServer().addRecipe(recipeKey);
	}

	public void onDisable() {
		logger.info(loggerPrefix + "Плагин успешно выключен.");
	}

	@EventHandler
	public void checkOpenCase(PlayerInteractEvent e) {		
		try {
			// getClickedBlock() is null for clicks on air, and the resulting exception lands in
			// the empty catch below, so such clicks do nothing. A chest counts as a case only when
			// its inventory name equals the colored case display name.
			if (e.getClickedBlock().getType() == Material.CHEST && ((Chest)e.getClickedBlock().getState()).getInventory().getName().equals(ChatColor.translateAlternateColorCodes('&', "&aКейс"))) {
				// Only the first lore line is checked for the text Ключ, so any item carrying such
				// lore opens cases, not just the crafted hook.
				if (e.getPlayer().getInventory().getItemInHand().hasItemMeta() && e.getPlayer().getInventory().getItemInHand() != null && e.getPlayer().getInventory().getItemInHand().getItemMeta().hasLore() && e.getPlayer().getInventory().getItemInHand().getItemMeta().getLore().get(0).contains("Ключ")) {
					// One key of the held stack is consumed before the block is removed and the case
					// is opened; the last one empties the held slot.
					if (e.getPlayer().getInventory().getItemInHand().getAmount() > 1) {
						e.getPlayer().getInventory().getItemInHand().setAmount(e.getPlayer().getInventory().getItemInHand().getAmount() - 1);
					} else {
						e.getPlayer().getInventory().setItemInHand(null);
					}
					// Removing the block first means the case chest cannot be clicked again. The
					// location is still read afterwards from the same block reference.
					e.getClickedBlock().setType(Material.AIR);
					new ItemManager().playerOpenCase(e.getPlayer(), e.getClickedBlock().getLocation());
					logger.info(loggerPrefix + "Игрок " + e.getPlayer().getName() + " открыл кейс.");
				} else {
					// Cancelling the event keeps the case chest from opening like a normal chest
					// when no key is held.
					e.setCancelled(true);
					e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', chatPrefix + "Чтобы открыть кейс нужно держать ключ в руке."));
				}
			}
		} catch (Exception ex) {}
	}

	@EventHandler
	public void addST(PlayerDeathEvent e) {		
		try {
			// getKiller() is null for deaths not caused by a player. That, or missing meta, lore
			// or a second lore line, throws and is swallowed by the empty catch, leaving the item
			// unchanged.
			Player killer = e.getEntity().getKiller();
			if (killer.getInventory().getItemInHand().getItemMeta().getLore().get(1).contains("СтатТрек")) {
				// The count is the second space-separated token of lore line two. For example, a
				// colored "СтатТрек: 5" splits into a prefix token and "5", giving 6. A
				// non-numeric token throws NumberFormatException, and the kill is not counted.
				int number = Integer.valueOf(killer.getInventory().getItemInHand().getItemMeta().getLore().get(1).split(" ")[1]) + 1;
				ItemMeta meta = killer.getInventory().getItemInHand().getItemMeta();
				// The lore is rebuilt from the first line plus the new counter, so any lines after
				// the second are dropped.
				ArrayList<String> lore = new ArrayList<String>();
				lore.add(meta.getLore().get(0));
				lore.add(ChatColor.translateAlternateColorCodes('&', "&e&lСтатТрек: " + number));
				meta.setLore(lore);
				// getItemMeta returns a copy, so the edited meta must be written back for the
				// change to take effect.
				killer.getInventory().getItemInHand().setItemMeta(meta);
			}
		} catch (Exception ex) {}
	}

	/**
	 * Each command checks its base permission first. With no arguments it acts on the sender; with
	 * one argument it acts on a named online player, but only under the matching .other
	 * permission. With more arguments it returns false, so Bukkit prints the command usage.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("opencase")) {
				if (!player.hasPermission("opencase.forceopencase")) {
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', chatPrefix + "У вас нет прав для принудительного открытия кейсов."));
					return true;
				} else {
					if (args.length == 0) {
						// The case opens at the sender's own position.
						new ItemManager().playerOpenCase(player, player.getLocation());
						return true;
					} else if (args.length == 1) {
						if (player.hasPermission("opencase.forceopencase.other")) {
							Player other = Bukkit.getPlayer(args[0]);
							if (other != null) {
								// The target player opens a case at the sender's location, not
								// their own. A name with no online player is silently ignored and
								// still returns true.
								new ItemManager().playerOpenCase(other, player.getLocation());
							}
							return true;
						} else {
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', chatPrefix + "У вас нет прав для принудительного открытия кейсов другим игрокам."));
							return true;
						}
					} else {
						return false;
					}
				}
			} else if (cmd.getName().equalsIgnoreCase("getKey")) {
				if (!player.hasPermission("opencase.getkey")) {
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', chatPrefix + "У вас нет прав для выдачи кейсов."));
					return true;
				} else {
					if (args.length == 0) {
						// This key matches the crafted key in name, lore and enchant, so
						// checkOpenCase accepts it the same way.
						ItemStack item = new ItemStack(Material.TRIPWIRE_HOOK);
						ItemMeta meta = item.getItemMeta();
						meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&cКлюч"));
						ArrayList<String> lore = new ArrayList<String>();
						lore.add(ChatColor.translateAlternateColorCodes('&', "&c&lКлюч к кейсу"));
						meta.setLore(lore);
						meta.addEnchant(Enchantment.DURABILITY, 1, true);
						item.setItemMeta(meta);
						player.getInventory().addItem(item);
						return true;
					} else if (args.length == 1) {
						if (player.hasPermission("opencase.getkey.other")) {
							ItemStack item = new ItemStack(Material.TRIPWIRE_HOOK);
							ItemMeta meta = item.getItemMeta();
							meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&cКлюч"));
							ArrayList<String> lore = new ArrayList<String>();
							lore.add(ChatColor.translateAlternateColorCodes('&', "&c&lКлюч к кейсу"));
							meta.setLore(lore);
							meta.addEnchant(Enchantment.DURABILITY, 1, true);
							item.setItemMeta(meta);
							Player other = Bukkit.getPlayer(args[0]);
							if (other != null) {
								other.getInventory().addItem(item);
							}
							return true;
						} else {
							// Unlike the other denial messages, this one is sent without
							// chatPrefix.
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', "У вас нет прав на выдачу кейсов другим игрокам."));
							return true;
						}
					} else {
						return false;
					}
				}
			} else if (cmd.getName().equalsIgnoreCase("getCase")) {
				if (!player.hasPermission("opencase.getcase")) {
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', chatPrefix + "У вас нет прав для выдачи кейсов."));
					return true;
				} else {
					if (args.length == 0) {
						// Built with the same name and lore as the crafted case, so placed copies
						// pass the inventory-name check in checkOpenCase.
						ItemStack item = new ItemStack(Material.CHEST);
						ItemMeta meta = item.getItemMeta();
						meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&aКейс"));
						ArrayList<String> lore = new ArrayList<String>();
						lore.add(ChatColor.translateAlternateColorCodes('&', "&a&lОружейный кейс"));
						meta.setLore(lore);
						meta.addEnchant(Enchantment.DURABILITY, 1, true);
						item.setItemMeta(meta);
						player.getInventory().addItem(item);
						return true;
					} else if (args.length == 1) {
						if (player.hasPermission("opencase.getcase.other")) {
							ItemStack item = new ItemStack(Material.CHEST);
							ItemMeta meta = item.getItemMeta();
							meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&aКейс"));
							ArrayList<String> lore = new ArrayList<String>();
							lore.add(ChatColor.translateAlternateColorCodes('&', "&a&lОружейный кейс"));
							meta.setLore(lore);
							meta.addEnchant(Enchantment.DURABILITY, 1, true);
							item.setItemMeta(meta);
							Player other = Bukkit.getPlayer(args[0]);
							if (other != null) {
								// As with keys, a name with no online player gives nothing but
								// still returns true.
								other.getInventory().addItem(item);
							}
							return true;
						} else {
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', "У вас нет прав на выдачу кейсов другим игрокам."));
							return true;
						}
					} else {
						return false;
					}
				}
			}
		}
		// Reached for console senders and for command names that none of the branches match.
		return false;
	}
}
