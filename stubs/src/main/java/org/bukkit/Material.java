// Stands in for Bukkit's Material: the block and item types the plug-ins name, with their ids.
package org.bukkit;

public enum Material {
	AIR(0), WATER(8), WOOL(35), TORCH(50), REDSTONE_TORCH_OFF(75), REDSTONE_TORCH_ON(76), PORK(319);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public static Material getMaterial(int id) {
		for (Material m : values())
			if (m.id == id)
				return m;
		return null;
	}
}
