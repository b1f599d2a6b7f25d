/*
 * Runs 002_plugin through the console like its 001 counterpart, but here given, crafted and
 * dropped-back items merge into stacks. It also checks that a lower-case name finds an online
 * player and that a bow counts kills. An unknown target makes the command answer with its usage
 * line.
 */
package ua.renbevio.plugin;

import static org.junit.Assert.assertEquals;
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
 * 002_plugin's commands and events, run through the stand-in server's console; 002 adds what it
 * gives to the inventory, so equal items stack. ItemManager's own rules are tested in 001_plugin.
 */
public class RandomCaseTest {
	/**
	 * Two of each sit in one stack, because equal items merge when added, up to the maximum stack
	 * size.
	 */
	static final String CASES = "CHEST x2 damage 0 name \"§aКейс\" lore [§a§lОружейный кейс] enchants {DURABILITY=1}";
	static final String KEYS = "TRIPWIRE_HOOK x2 damage 0 name \"§cКлюч\" lore [§c§lКлюч к кейсу] enchants {DURABILITY=1}";
	static final String PREFIX = "§c§l[§2§lRandomCase§c§l] §7";

	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private Console console;

	@Before
	public void enable() throws Exception {
		console = new Console(new PrintStream(output, true, "UTF-8"), getClass().getClassLoader());
	}

	/**
	 * Clears the buffer first, so only these lines' output is returned.
	 */
	private String run(String... lines) throws Exception {
		output.reset();
		for (String line : lines) {
			console.line(line);
		}
		return output.toString("UTF-8");
	}

	@Test
	public void craftedCasesAndKeysStackWithGivenOnesAndDisablingLogs() throws Exception {
		assertTrue(output.toString("UTF-8").contains("[INFO] [RandomCase] Плагин успешно включен."));
		// One given and one crafted of each merge, leaving stacks of 2 in slots 0 and 1.
		String out = run("op Steve", "Steve /getCase", "Steve /getKey",
				"Steve craft WOOD,WOOD,WOOD WOOD,ENDER_PEARL,WOOD WOOD,WOOD,WOOD",
				"Steve craft STICK,DIAMOND,STICK STICK,IRON_BLOCK,STICK STICK,STICK,STICK", "Steve inv");
		assertTrue(out, out.endsWith("* 0: " + CASES + "\n  1: " + KEYS + "\n"));
		console.close();
		assertTrue(output.toString("UTF-8").contains("[INFO] [RandomCase] Плагин успешно выключен."));
	}

	@Test
	public void getKeyAddsAKeyToTheSenderOrTheNamedPlayer() throws Exception {
		// "steve" in lower case still reaches Steve, because players are found by lower-cased
		// name. Both keys merge into x2.
		String out = run("op Steve", "Steve /getKey", "Steve /getKey steve", "Steve inv");
		assertEquals("* 0: " + KEYS + "\n", out);
		assertTrue(run("Steve /getKey Alex Bob").contains("to Steve: /getKey [player]"));
	}

	@Test
	public void getCaseAddsACaseToTheSenderOrTheNamedPlayer() throws Exception {
		String out = run("op Steve", "Steve /getCase", "Steve /getCase Steve", "Steve inv");
		assertEquals("* 0: " + CASES + "\n", out);
		assertTrue(run("Steve /getCase Alex Bob").contains("to Steve: /getCase [player]"));
	}

	@Test
	public void openCaseDropsARewardAboveTheSenderAndBroadcastsIt() throws Exception {
		// Alex is named in the broadcast, and the drop is at spawn height plus one.
		String out = run("op Steve", "Alex inv", "Steve /opencase Alex");
		assertTrue(out, out.contains("drop at world (0.0, 65.0, 0.0): "));
		assertTrue(out, out.contains("broadcast: " + PREFIX + "Игрок §9Alex§7 открыл кейс и получил: "));
	}

	@Test
	public void aPlacedCaseOpensWithOneKeyOfAStack() throws Exception {
		String out = run("op Steve", "Steve /getCase", "Steve place", "Steve click");
		assertTrue(out, out.contains("to Steve: " + PREFIX + "Чтобы открыть кейс нужно держать ключ в руке."));
		assertTrue(out, out.contains("event cancelled; block at world (1.0, 64.0, 0.0) is CHEST"));

		// Opening uses one key of the x2 stack, so the listing shows x1 and the chest turns to
		// air.
		out = run("Steve /getKey", "Steve /getKey", "Steve click", "Steve inv");
		assertTrue(out, out.contains("drop at world (1.0, 65.0, 0.0): "));
		assertTrue(out, out.contains("broadcast: " + PREFIX + "Игрок §9Steve§7 открыл кейс и получил: "));
		assertTrue(out, out.endsWith("block at world (1.0, 64.0, 0.0) is AIR\n* 0: " + KEYS.replace("x2", "x1") + "\n"));
	}

	@Test
	public void aKillAddsOneToTheStatTrakLineOfTheKillersItem() throws Exception {
		ItemStack bow = new ItemStack(Material.BOW);
		ItemMeta meta = bow.getItemMeta();
		meta.setLore(Arrays.asList("§4Закаленный в боях", "§e§lСтатТрек: 9"));
		bow.setItemMeta(meta);
		run("Alex inv");
		Player alex = Bukkit.getPlayer("Alex");
		alex.getInventory().setItemInHand(bow);
		run("Alex kill Steve");
		// Going from 9 to 10 shows the whole number is parsed and incremented, not just its last
		// digit.
		assertEquals(Arrays.asList("§4Закаленный в боях", "§e§lСтатТрек: 10"), alex.getInventory().getItemInHand().getItemMeta().getLore());

		// A death with no killer leaves the count unchanged.
		Bukkit.getServer().getPluginManager().callEvent(new PlayerDeathEvent(alex));
		assertEquals("§e§lСтатТрек: 10", alex.getInventory().getItemInHand().getItemMeta().getLore().get(1));
	}

	@Test
	public void aCommandFromTheConsoleGetsTheUsageLine() throws Exception {
		// A console sender gets the usage line, here the one for /getCase.
		assertEquals("to CONSOLE: /getCase [player]\n", run("/getCase"));
	}

	@Test
	public void refusalsAndUnknownPlayers() throws Exception {
		String out = run("Alex /getKey", "Alex /getCase", "Alex /opencase");
		assertEquals("to Alex: " + PREFIX + "У вас нет прав для выдачи кейсов.\n"
				+ "to Alex: " + PREFIX + "У вас нет прав для выдачи кейсов.\n"
				+ "to Alex: " + PREFIX + "У вас нет прав для принудительного открытия кейсов.\n", out);

		// Bob lacks only the ".other" permissions and never joins, so he is dispatched to
		// directly.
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
		assertEquals("to Bob: У вас нет прав на выдачу кейсов другим игрокам.\n"
				+ "to Bob: У вас нет прав на выдачу кейсов другим игрокам.\n"
				+ "to Bob: " + PREFIX + "У вас нет прав для принудительного открытия кейсов другим игрокам.\n",
				output.toString("UTF-8"));

		out = run("op Steve", "Steve /getKey Nobody", "Steve /getCase Nobody");
		// Unlike 001, a player who is not online makes each command answer with its usage line.
		assertEquals("to Steve: /getKey [player]\nto Steve: /getCase [player]\n", out);
	}
}
