/*
 * Drives 001_plugin's commands and events by typing console lines, the same way a player would.
 * Each test starts a new Console, and the plug-in is already enabled before the first line runs.
 * The test then compares what the server prints: inventory listings, messages to players,
 * broadcasts, drops and log lines. In 001, a given item goes beside the held one in the next free
 * slot. An unknown target player gets no answer at all.
 */
package ua.renbevio.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Before;
import org.junit.Test;

import standin.Console;

/**
 * 001_plugin's commands and events, run through the stand-in server's console as a person would
 * type them.
 */
public class RandomCaseTest {
	/**
	 * This is how an inventory listing shows one case: type, amount, damage, display name, lore
	 * and enchantments.
	 */
	static final String CASE = "CHEST x1 damage 0 name \"§aКейс\" lore [§a§lОружейный кейс] enchants {DURABILITY=1}";
	static final String KEY = "TRIPWIRE_HOOK x1 damage 0 name \"§cКлюч\" lore [§c§lКлюч к кейсу] enchants {DURABILITY=1}";
	/**
	 * The reward's name follows this text, so the tests only match this start.
	 */
	static final String OPENED = "§7Игрок §9Steve§7 открыл кейс и получил: ";

	/**
	 * The stream is decoded as UTF-8 because the messages hold Cyrillic letters and '§'.
	 */
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private Console console;

	@Before
	public void enable() throws Exception {
		// Building the Console enables the plug-in, which is why the enable log is already in
		// output in the first test.
		console = new Console(new PrintStream(output, true, "UTF-8"), getClass().getClassLoader());
	}

	/**
	 * Clearing first means the result holds only what these lines printed. It also means the
	 * setup's enable log is gone after the first call.
	 */
	private String run(String... lines) throws Exception {
		output.reset();
		for (String line : lines) {
			console.line(line);
		}
		return output.toString("UTF-8");
	}

	@Test
	public void enablingRegistersBothRecipesAndDisablingLogs() throws Exception {
		assertTrue(output.toString("UTF-8").contains("[INFO] [RandomCase] Плагин успешно включен."));
		// These two 3x3 grids, read row by row, craft the case and then the key, which land in
		// slots 0 and 1.
		String out = run("Steve craft WOOD,WOOD,WOOD WOOD,ENDER_PEARL,WOOD WOOD,WOOD,WOOD",
				"Steve craft STICK,DIAMOND,STICK STICK,IRON_BLOCK,STICK STICK,STICK,STICK", "Steve inv");
		assertTrue(out, out.contains("* 0: " + CASE) && out.contains("  1: " + KEY));
		// Closing the console disables the plug-in, and only then does the disable log line
		// appear.
		console.close();
		assertTrue(output.toString("UTF-8").contains("[INFO] [RandomCase] Плагин успешно выключен."));
	}

	@Test
	public void getKeyAddsAKeyBesideTheHeldItemOfTheSenderOrTheNamedPlayer() throws Exception {
		// Steve needs op because a player without op has no permission. Alex inv makes Alex join
		// first, so the commands naming Alex find him.
		String out = run("op Steve", "Alex inv", "Steve /getCase", "Steve /getKey", "Steve /getCase Alex", "Steve /getKey Alex", "Steve inv", "Alex inv");
		// The first item given takes slot 0 and the second takes slot 1. The same order holds for
		// Alex.
		assertEquals("* 0: " + CASE + "\n  1: " + KEY + "\n* 0: " + CASE + "\n  1: " + KEY + "\n", out);
		// An extra argument makes onCommand return false, so the server answers with the
		// plugin.yml usage, with <command> filled in.
		assertTrue(run("Steve /getKey Alex Bob").contains("to Steve: /getKey [player]"));
	}

	@Test
	public void getCaseAddsACaseBesideTheHeldItemOfTheSenderOrTheNamedPlayer() throws Exception {
		String out = run("op Steve", "Alex inv", "Steve /getKey", "Steve /getCase", "Steve /getKey Alex", "Steve /getCase Alex", "Steve inv", "Alex inv");
		assertEquals("* 0: " + KEY + "\n  1: " + CASE + "\n* 0: " + KEY + "\n  1: " + CASE + "\n", out);
		assertTrue(run("Steve /getCase Alex Bob").contains("to Steve: /getCase [player]"));
	}

	@Test
	public void openCaseDropsARewardAboveTheSenderAndBroadcastsIt() throws Exception {
		// Both players stand at spawn (0, 64, 0), so the reward drops one block higher, at y 65.
		String out = run("op Steve", "Alex inv", "Steve /opencase", "Steve /opencase Alex");
		assertTrue(out, out.contains("drop at world (0.0, 65.0, 0.0): "));
		assertTrue(out, out.contains("broadcast: §c§l[§2§lRandomCase§c§l] " + OPENED));
		// The broadcast reaches every online player, so Alex receives it with his own name in it.
		assertTrue(out, out.contains("to Alex: §c§l[§2§lRandomCase§c§l] " + OPENED.replace("Steve", "Alex")));
	}

	@Test
	public void aPlacedCaseOpensOnlyWithAKeyInHandAndUsesOneKeyOfAStack() throws Exception {
		// The case is placed at (1, 64, 0). Clicking it with no key in hand warns the player and
		// cancels the event, so the chest stays.
		String out = run("op Steve", "Steve /getCase", "Steve place", "Steve click");
		assertTrue(out, out.contains("to Steve: §c§l[§2§lRandomCase§c§l] §7Чтобы открыть кейс нужно держать ключ в руке."));
		assertTrue(out, out.contains("event cancelled; block at world (1.0, 64.0, 0.0) is CHEST"));

		// Two keys form one stack of 2 in the emptied slot 0. Opening takes one and leaves 1.
		out = run("Steve /getKey", "Steve /getKey", "Steve click");
		assertTrue(out, out.contains("drop at world (1.0, 65.0, 0.0): "));
		assertTrue(out, out.contains("broadcast: §c§l[§2§lRandomCase§c§l] " + OPENED));
		assertTrue(out, out.contains("[INFO] [RandomCase] Игрок Steve открыл кейс.\nblock at world (1.0, 64.0, 0.0) is AIR"));
		assertEquals(1, Bukkit.getPlayer("Steve").getInventory().getItem(0).getAmount());
		// The next case goes to slot 1 while the single key stays in slot 0. Opening with that
		// last key empties slot 0 to null.
		run("Steve /getCase", "Steve hold 1", "Steve place", "Steve hold 0", "Steve click");
		assertNull(Bukkit.getPlayer("Steve").getInventory().getItem(0));
	}

	@Test
	public void aChestNotNamedAsTheCaseIsNotOpened() throws Exception {
		run("op Steve");
		// A chest with no case display name is placed from the hand and then ignored, so the key
		// in hand is not used.
		Bukkit.getPlayer("Steve").getInventory().setItemInHand(new ItemStack(Material.CHEST));
		String out = run("Steve place", "Steve /getKey", "Steve click");
		assertFalse(out, out.contains("drop") || out.contains("cancelled"));
		assertEquals(Material.TRIPWIRE_HOOK, Bukkit.getPlayer("Steve").getInventory().getItemInHand().getType());
	}

	@Test
	public void aKillAddsOneToTheStatTrakLineOfTheKillersItem() throws Exception {
		ItemStack sword = new ItemStack(Material.IRON_SWORD);
		ItemMeta meta = sword.getItemMeta();
		meta.setLore(Arrays.asList("§cПоношенный", "§e§lСтатТрек: 4"));
		sword.setItemMeta(meta);
		run("Alex inv");
		Player alex = Bukkit.getPlayer("Alex");
		alex.getInventory().setItemInHand(sword);
		// The killer's second lore line is rewritten from 4 to 5.
		run("Alex kill Steve");
		assertEquals(Arrays.asList("§cПоношенный", "§e§lСтатТрек: 5"), alex.getInventory().getItemInHand().getItemMeta().getLore());

		// Alex has no killer, so this death changes no count.
		Bukkit.getServer().getPluginManager().callEvent(new PlayerDeathEvent(alex));
		assertEquals("§e§lСтатТрек: 5", alex.getInventory().getItemInHand().getItemMeta().getLore().get(1));
	}

	@Test
	public void aCommandFromTheConsoleGetsTheUsageLine() throws Exception {
		// The console is not a player and names no target, so only the usage line comes back.
		assertEquals("to CONSOLE: /getKey [player]\n", run("/getKey"));
	}

	@Test
	public void refusalsAndUnknownPlayers() throws Exception {
		String out = run("Alex /getKey", "Alex /getCase", "Alex /opencase");
		assertEquals("to Alex: §c§l[§2§lRandomCase§c§l] §7У вас нет прав для выдачи кейсов.\n"
				+ "to Alex: §c§l[§2§lRandomCase§c§l] §7У вас нет прав для выдачи кейсов.\n"
				+ "to Alex: §c§l[§2§lRandomCase§c§l] §7У вас нет прав для принудительного открытия кейсов.\n", out);

		// Bob holds every permission except those ending in ".other", which isolates the checks
		// for acting on another player. Bob never joins, and Server.dispatch takes the line
		// without '/'.
		Player bob = new Player(Bukkit.getServer(), "Bob", null) {
			@Override
			public boolean hasPermission(String name) {
				return !name.endsWith(".other");
			}
		};
		output.reset();
		for (String command : new String[] {"getKey Alex", "getCase Alex", "opencase Alex"}) {
			Bukkit.getServer().dispatch(bob, command);
		}
		// In 001, the two give refusals come without the prefix, while the opencase refusal has
		// it.
		assertEquals("to Bob: У вас нет прав на выдачу кейсов другим игрокам.\n"
				+ "to Bob: У вас нет прав на выдачу кейсов другим игрокам.\n"
				+ "to Bob: §c§l[§2§lRandomCase§c§l] §7У вас нет прав для принудительного открытия кейсов другим игрокам.\n",
				output.toString("UTF-8"));

		// In 001, naming a player who is not online prints nothing.
		assertEquals("", run("op Steve", "Steve /getKey Nobody", "Steve /getCase Nobody"));
	}
}
