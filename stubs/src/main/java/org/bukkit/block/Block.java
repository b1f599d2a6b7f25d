// Stand-in for the Bukkit API's Block, not the real one. A chest keeps its inventory, named after
// the display name of the item it was placed from, or "Chest".
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;

public class Block {
	private final World world;
	private final int x;
	private final int y;
	private final int z;
	private Material type = Material.AIR;
	private Inventory inventory;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type, String displayName) {
		this.type = type;
		inventory = type == Material.CHEST ? new Inventory(displayName == null ? "Chest" : displayName, 27) : null;
	}

	public void setType(Material type) {
		setType(type, null);
	}

	public BlockState getState() {
		return inventory == null ? new BlockState() : new Chest(inventory);
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}
}
