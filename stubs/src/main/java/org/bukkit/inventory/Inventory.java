// Stand-in for the Bukkit API's Inventory, not the real one: named slots; an empty slot is null.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

public class Inventory {
	private final String name;
	private final ItemStack[] slots;

	public Inventory(String name, int size) {
		this.name = name;
		slots = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return slots.length;
	}

	public ItemStack getItem(int index) {
		return slots[index];
	}

	public void setItem(int index, ItemStack item) {
		slots[index] = item == null || item.getType() == Material.AIR ? null : item;
	}

	/**
	 * Merges each item into similar stacks, then fills the first empty slots; returns what did not
	 * fit, by the index of the item given.
	 */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int n = 0; n < items.length; n++) {
			ItemStack item = items[n].clone();
			for (int i = 0; i < slots.length && item.getAmount() > 0; i++) {
				if (item.isSimilar(slots[i])) {
					int moved = Math.min(item.getAmount(), item.getMaxStackSize() - slots[i].getAmount());
					slots[i].setAmount(slots[i].getAmount() + moved);
					item.setAmount(item.getAmount() - moved);
				}
			}
			for (int i = 0; i < slots.length && item.getAmount() > 0; i++) {
				if (slots[i] == null) {
					slots[i] = item.clone();
					slots[i].setAmount(Math.min(item.getAmount(), item.getMaxStackSize()));
					item.setAmount(item.getAmount() - slots[i].getAmount());
				}
			}
			if (item.getAmount() > 0) {
				left.put(n, item);
			}
		}
		return left;
	}
}
