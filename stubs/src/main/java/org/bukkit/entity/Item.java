// Stands in for Bukkit's Item: a dropped ItemStack lying in the world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
	private final ItemStack stack;
	public int pickupDelay;

	public Item(Location location, ItemStack stack) {
		super(EntityType.DROPPED_ITEM, location);
		this.stack = stack;
		name = stack.type + " " + (stack.hasItemMeta() ? stack.getItemMeta().getDisplayName() : "");
	}

	public ItemStack getItemStack() {
		return stack;
	}

	public void setPickupDelay(int delay) {
		pickupDelay = delay;
	}
}
