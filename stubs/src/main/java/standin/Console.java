// The console of the stand-in server, not a real server: it loads one plug-in jar and reads lines
// from standard input, run by the console or by named players.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Console {
	private final Server server;
	private final Map<Player, Block> placed = new HashMap<Player, Block>();
	private final CommandSender sender = new CommandSender() {
		public void sendMessage(String message) {
			server.print("to CONSOLE: " + message);
		}
	};

	/** Starts a server that prints to out, and enables the plug-in whose plugin.yml the loader holds. */
	public Console(PrintStream out, ClassLoader loader) throws Exception {
		server = new Server(out);
		server.load(loader);
	}

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Console.class.getClassLoader());
		Console console = new Console(out, loader);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			console.line(line);
		}
		console.close();
	}

	public void close() {
		server.disable();
	}

	public void line(String line) {
		String trimmed = line.trim();
		String[] words = trimmed.split(" ", 3);
		try {
			if (words[0].startsWith("/")) {
				server.dispatch(sender, trimmed.substring(1));
			} else if (words[0].equals("op")) {
				server.join(words[1]).setOp(true);
			} else if (words.length > 1 && words[1].startsWith("/")) {
				server.dispatch(server.join(words[0]), trimmed.substring(trimmed.indexOf('/') + 1));
			} else if (words.length > 1) {
				player(server.join(words[0]), words[1], words.length > 2 ? words[2] : "");
			} else if (!words[0].isEmpty()) {
				server.print("unknown line: " + line);
			}
		} catch (RuntimeException ex) {
			server.print("error: " + ex);
		}
	}

	private void player(Player player, String action, String rest) {
		PlayerInventory inventory = player.getInventory();
		if (action.equals("hold")) {
			inventory.setHeldItemSlot(Integer.parseInt(rest));
		} else if (action.equals("inv")) {
			for (int i = 0; i < inventory.getSize(); i++) {
				if (inventory.getItem(i) != null) {
					server.print((i == inventory.getHeldItemSlot() ? "* " : "  ") + i + ": " + inventory.getItem(i));
				}
			}
		} else if (action.equals("place")) {
			place(player, inventory.getItemInHand());
		} else if (action.equals("click")) {
			Block block = placed.get(player);
			if (block == null) {
				server.print(player.getName() + " has placed no block");
				return;
			}
			PlayerInteractEvent event = new PlayerInteractEvent(player, block);
			server.getPluginManager().callEvent(event);
			server.print((event.isCancelled() ? "event cancelled; " : "") + "block at " + block.getLocation() + " is " + block.getType());
		} else if (action.equals("kill")) {
			Player victim = server.join(rest);
			victim.setKiller(player);
			server.print(victim.getName() + " was killed by " + player.getName());
			server.getPluginManager().callEvent(new PlayerDeathEvent(victim));
		} else if (action.equals("pickup")) {
			Iterator<ItemStack> items = server.getWorld().getDroppedItems().keySet().iterator();
			while (items.hasNext()) {
				ItemStack item = items.next();
				// What does not fit stays on the ground.
				ItemStack left = inventory.addItem(item).get(0);
				if (left == null) {
					server.print(player.getName() + " picked up " + item);
					items.remove();
				} else {
					item.setAmount(left.getAmount());
				}
			}
		} else if (action.equals("craft")) {
			Material[] grid = new Material[9];
			String[] cells = rest.replace(' ', ',').split(",");
			for (int i = 0; i < 9; i++) {
				grid[i] = Material.valueOf(cells[i].trim().toUpperCase());
			}
			ItemStack result = server.craft(grid);
			server.print(result == null ? "no recipe matches" : player.getName() + " crafted " + result);
			if (result != null) {
				inventory.addItem(result);
			}
		} else {
			server.print("unknown line: " + player.getName() + " " + action);
		}
	}

	/** Places one held block in the first empty block east of the player. */
	private void place(Player player, ItemStack held) {
		if (!held.getType().isBlock() || held.getType() == Material.AIR) {
			server.print(player.getName() + " holds no block");
			return;
		}
		Location at = player.getLocation();
		Block block = null;
		for (int x = 1; block == null || block.getType() != Material.AIR; x++) {
			block = server.getWorld().getBlockAt((int) at.getX() + x, (int) at.getY(), (int) at.getZ());
		}
		block.setType(held.getType(), held.getItemMeta().getDisplayName());
		placed.put(player, block);
		server.print(player.getName() + " placed " + held.getType() + " at " + block.getLocation());
		if (held.getAmount() > 1) {
			held.setAmount(held.getAmount() - 1);
		} else {
			player.getInventory().setItemInHand(null);
		}
	}
}
