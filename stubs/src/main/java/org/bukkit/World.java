// Stand-in for the Bukkit API's World, not the real one: blocks that players place, and dropped
// items that lie where they fell until a player picks them up.
package org.bukkit;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class World {
	private final Server server;
	private final String name;
	private final Map<String, Block> blocks = new HashMap<String, Block>();
	private final Map<ItemStack, Location> dropped = new LinkedHashMap<ItemStack, Location>();

	public World(Server server, String name) {
		this.server = server;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		String key = x + "," + y + "," + z;
		if (!blocks.containsKey(key)) {
			blocks.put(key, new Block(this, x, y, z));
		}
		return blocks.get(key);
	}

	public void dropItem(Location location, ItemStack item) {
		dropped.put(item.clone(), location.clone());
		server.print("drop at " + location + ": " + item);
	}

	/** The dropped items with where they lie; removing one picks it up. */
	public Map<ItemStack, Location> getDroppedItems() {
		return dropped;
	}
}
