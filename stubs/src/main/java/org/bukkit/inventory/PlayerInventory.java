// Stand-in for the Bukkit API (stubs/): it holds no items.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class PlayerInventory {

	private final Player holder;

	public PlayerInventory(Player holder) {
		this.holder = holder;
	}

	public void clear() {
		System.out.println(holder.getName() + " has an empty inventory");
	}

	public void setArmorContents(ItemStack[] items) {
		System.out.println(holder.getName() + " wears " + (items == null ? "no armour" : items.length + " pieces"));
	}

}
