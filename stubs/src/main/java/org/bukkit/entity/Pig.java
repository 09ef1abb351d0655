// Stands in for Bukkit's Pig.
package org.bukkit.entity;

import org.bukkit.Location;

public class Pig extends Entity {
	public boolean saddle, baby;
	public int noDamageTicks;

	public Pig(Location location) {
		super(EntityType.PIG, location);
	}

	public void setCustomName(String name) {
		this.name = name;
	}

	public void setNoDamageTicks(int ticks) {
		noDamageTicks = ticks;
	}

	public void setSaddle(boolean saddle) {
		this.saddle = saddle;
	}

	/**
	 * Only sets a flag here, whereas Bukkit makes the pig a baby by changing its age.
	 */
	public void setBaby() {
		baby = true;
	}
}
