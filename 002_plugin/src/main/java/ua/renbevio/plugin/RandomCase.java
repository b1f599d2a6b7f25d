/*
 * Adds a craftable case chest and key, lets a player holding a key open a placed case, counts
 * kills on marked weapons and handles three commands that give or open cases. onEnable registers
 * this class as its own listener and adds both shaped recipes. onCommand rebuilds the same name,
 * lore and enchantment, so crafted and given items match. checkOpenCase spends one key, removes
 * the chest block and passes the player and location to ItemManager.playerOpenCase. Each handler
 * swallows exceptions, so a failed lookup ends the action silently.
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

public class RandomCase extends JavaPlugin implements Listener
{
	protected String loggerPrefix = "[RandomCase] ";
	protected String chatPrefix = ChatColor.translateAlternateColorCodes('&', "&c&l[&2&lRandomCase&c&l] &7");
	protected Logger logger = Logger.getLogger("RandomCase");
	/**
	 * Display names and first lore lines for the key and case items. checkOpenCase matches a
	 * clicked chest's inventory name against chestCase and a held item's first lore line against
	 * keyLore, so changing these strings stops existing items from being recognised.
	 */
	protected String key = ChatColor.translateAlternateColorCodes('&', "&cКлюч");
	protected String keyLore = ChatColor.translateAlternateColorCodes('&', "&c&lКлюч к кейсу");
	protected String chestCase = ChatColor.translateAlternateColorCodes('&', "&aКейс");
	protected String chestCaseLore = ChatColor.translateAlternateColorCodes('&', "&a&lОружейный кейс");

	public void onEnable()
	{
		// Registration must happen here, or neither @EventHandler method below receives events.
		getServer().getPluginManager().registerEvents(this, this);
		logger.info(loggerPrefix + "Плагин успешно включен.");        
		ArrayList<String> LoreCase = new ArrayList<String>();
		LoreCase.add(chestCaseLore);
		ItemStack ItemCase = new ItemStack(Material.CHEST);
		ItemMeta CaseMeta = ItemCase.getItemMeta();
		CaseMeta.addEnchant(Enchantment.DURABILITY, 1, true);
		CaseMeta.setDisplayName(chestCase);
		CaseMeta.setLore(LoreCase);
		ItemCase.setItemMeta(CaseMeta);
		ShapedRecipe recipeCase = new ShapedRecipe(ItemCase);
		// Eight wood surround one ender pearl in the centre.
		recipeCase.shape(new String[] { "WWW", "WEW", "WWW" });
		recipeCase.setIngredient('W', Material.WOOD);
		recipeCase.setIngredient('E', Material.ENDER_PEARL);
		getServer().addRecipe(recipeCase);

		ArrayList<String> LoreKey = new ArrayList<String>();
		LoreKey.add(keyLore);
		ItemStack ItemKey = new ItemStack(Material.TRIPWIRE_HOOK);
		ItemMeta KeyMeta = ItemKey.getItemMeta();
		KeyMeta.addEnchant(Enchantment.DURABILITY, 1, true);
		KeyMeta.setDisplayName(key);
		KeyMeta.setLore(LoreKey);
		ItemKey.setItemMeta(KeyMeta);
		ShapedRecipe recipeKey = new ShapedRecipe(ItemKey);
		// A diamond sits top-middle and an iron block in the centre, with sticks in the other
		// seven slots.
		recipeKey.shape(new String[] { "SDS", "SIS", "SSS" });
		recipeKey.setIngredient('S', Material.STICK);
		recipeKey.setIngredient('D', Material.DIAMOND);
		recipeKey.setIngredient('I', Material.IRON_BLOCK);
		getServer().addRecipe(recipeKey);
	}

	public void onDisable()
	{
		logger.info(loggerPrefix + "Плагин успешно выключен.");
	}

	@EventHandler
	public void checkOpenCase(PlayerInteractEvent event)
	{
		// A click that hits no block gives a null getClickedBlock, and the catch below then ends
		// handling quietly.
		try
		{
			if (event.getClickedBlock().getType() == Material.CHEST)
			{
				// A placed case is recognised only by its chest inventory name being equal to
				// chestCase, the display name given to case items.
				if (((Chest)event.getClickedBlock().getState()).getInventory().getName().equals(chestCase))
				{
					// A key is recognised only by its first lore line containing keyLore. The
					// display name is not checked.
					if (!event.getPlayer().getInventory().getItemInHand().hasItemMeta() || event.getPlayer().getInventory().getItemInHand() == null || !event.getPlayer().getInventory().getItemInHand().getItemMeta().hasLore() || !event.getPlayer().getInventory().getItemInHand().getItemMeta().getLore().get(0).contains(keyLore))
					{
						// Cancelling the interaction keeps the chest from opening when no key is
						// held.
						event.setCancelled(true);
						event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', chatPrefix + "Чтобы открыть кейс нужно держать ключ в руке."));
					}
					else if (event.getPlayer().getInventory().getItemInHand().getAmount() > 1)
					{
						// One key is spent, so a stack of 3 becomes 2. The chest block is then
						// removed, and the reward is handled at its location.
						event.getPlayer().getInventory().getItemInHand().setAmount(event.getPlayer().getInventory().getItemInHand().getAmount() - 1);
						event.getClickedBlock().setType(Material.AIR);
						new ItemManager().playerOpenCase(event.getPlayer(), event.getClickedBlock().getLocation());
					}
					else
					{
						// A single key is cleared from the hand rather than being set to amount 0.
						event.getPlayer().getInventory().setItemInHand(null);
						event.getClickedBlock().setType(Material.AIR);
						new ItemManager().playerOpenCase(event.getPlayer(), event.getClickedBlock().getLocation());
					}
				}
			}
		}
		catch (Exception ex) {}
	}

	@EventHandler
	public void addST(PlayerDeathEvent event)
	{
		try
		{
			// getKiller is null when no player caused the death, and items with no meta or fewer
			// than two lore lines also throw. The empty catch skips all such cases.
			Player killer = event.getEntity().getKiller();
			if (killer.getInventory().getItemInHand().getItemMeta().getLore().get(1).contains("СтатТрек: "))
			{
				// For example, a second line ending in "СтатТрек: 4" splits at ": " into the label
				// and "4", giving 5. Text after the separator that is not a number throws and
				// leaves the item unchanged.
				int number = Integer.valueOf(killer.getInventory().getItemInHand().getItemMeta().getLore().get(1).split(": ")[1]) + 1;
				ItemMeta meta = killer.getInventory().getItemInHand().getItemMeta();
				// The lore is rebuilt from only the first line plus the new counter line, so any
				// lines after the second are dropped.
				ArrayList<String> lore = new ArrayList<String>();
				lore.add(meta.getLore().get(0));
				lore.add(ChatColor.translateAlternateColorCodes('&', "&e&lСтатТрек: " + number));
				meta.setLore(lore);
				// getItemMeta returns a copy, so the edited meta must be written back for the
				// change to take effect.
				killer.getInventory().getItemInHand().setItemMeta(meta);
			}
		}
		catch (Exception ex) {}
	}

	/**
	 * Returns false for console senders, unknown commands, wrong argument counts and any
	 * exception, which lets Bukkit show the command's usage. It returns true when the command was
	 * handled, including refusals that send a message.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		try
		{
			if (!(sender instanceof Player))
				return false;

			Player player = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("opencase"))
			{
				if (player.hasPermission("opencase.forceopencase"))
				{
					if (args.length == 0)
					{
						new ItemManager().playerOpenCase(player, player.getLocation());
						return true;
					}
					else if (args.length == 1)
					{
						// Forcing a case open for another player needs both opencase.forceopencase
						// and this permission. The case opens at the sender's location, not the
						// target's.
						if (player.hasPermission("opencase.forceopencase.other"))
						{
							new ItemManager().playerOpenCase(Bukkit.getPlayer(args[0]), player.getLocation());
							return true;
						}
						else
						{
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', chatPrefix + "У вас нет прав для принудительного открытия кейсов другим игрокам."));
							return true;
						}
					}
					else
						return false;
				}
				else
				{
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', chatPrefix + "У вас нет прав для принудительного открытия кейсов."));
					return true;
				}
			}
			else if (cmd.getName().equalsIgnoreCase("getKey"))
			{
				if (player.hasPermission("opencase.getkey"))
				{
					if (args.length == 0)
					{
						// This builds the same name, single lore line and enchantment as the
						// crafted key, so checkOpenCase accepts it.
						ItemStack item = new ItemStack(Material.TRIPWIRE_HOOK);
						ItemMeta meta = item.getItemMeta();
						meta.setDisplayName(key);
						ArrayList<String> lore = new ArrayList<String>();
						lore.add(keyLore);
						meta.setLore(lore);
						meta.addEnchant(Enchantment.DURABILITY, 1, true);
						item.setItemMeta(meta);
						player.getInventory().addItem(item);
						return true;
					}
					else if (args.length == 1)
					{
						if (player.hasPermission("opencase.getkey.other"))
						{
							ItemStack item = new ItemStack(Material.TRIPWIRE_HOOK);
							ItemMeta meta = item.getItemMeta();
							meta.setDisplayName(key);
							ArrayList<String> lore = new ArrayList<String>();
							lore.add(keyLore);
							meta.setLore(lore);
							meta.addEnchant(Enchantment.DURABILITY, 1, true);
							item.setItemMeta(meta);
							// A name with no online player gives null here, and addItem then
							// throws into the catch, which returns false.
							Player other = Bukkit.getPlayer(args[0]);
							other.getInventory().addItem(item);
							return true;
						}
						else
						{
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', "У вас нет прав на выдачу кейсов другим игрокам."));
							return true;
						}
					}
					else
						return false;
				}
				else
				{
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', chatPrefix + "У вас нет прав для выдачи кейсов."));
					return true;
				}
			}
			else if (cmd.getName().equalsIgnoreCase("getCase"))
			{
				if (player.hasPermission("opencase.getcase"))
				{
					if (args.length == 0)
					{
						// This matches the crafted case's name, lore and enchantment.
						ItemStack item = new ItemStack(Material.CHEST);
						ItemMeta meta = item.getItemMeta();
						meta.setDisplayName(chestCase);
						ArrayList<String> lore = new ArrayList<String>();
						lore.add(chestCaseLore);
						meta.setLore(lore);
						meta.addEnchant(Enchantment.DURABILITY, 1, true);
						item.setItemMeta(meta);
						player.getInventory().addItem(item);
						return true;
					}
					else if (args.length == 1)
					{
						if (player.hasPermission("opencase.getcase.other"))
						{
							ItemStack item = new ItemStack(Material.CHEST);
							ItemMeta meta = item.getItemMeta();
							meta.setDisplayName(chestCase);
							ArrayList<String> lore = new ArrayList<String>();
							lore.add(chestCaseLore);
							meta.setLore(lore);
							meta.addEnchant(Enchantment.DURABILITY, 1, true);
							item.setItemMeta(meta);
							// An unmatched name fails the same way as in getKey and ends with
							// false.
							Player other = Bukkit.getPlayer(args[0]);
							other.getInventory().addItem(item);
							return true;
						}
						else
						{
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', "У вас нет прав на выдачу кейсов другим игрокам."));
							return true;
						}
					}
					else
						return false;
				}
				else
				{
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', chatPrefix + "У вас нет прав для выдачи кейсов."));
					return true;
				}
			}
			else
				return false;
		}
		catch (Exception ex)
		{
			return false;
		}
	}
}
