// Stands in for Bukkit's Block: one block of the world, its id and data.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
	public final int x, y, z;
	public int id;
	public byte data;

	public Block(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return Material.getMaterial(id);
	}

	public boolean setTypeIdAndData(int id, byte data, boolean applyPhysics) {
		this.id = id;
		this.data = data;
		return true;
	}
}
