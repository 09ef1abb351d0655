// Stands in for Bukkit's VehicleExitEvent: an entity leaves its vehicle.
package org.bukkit.event.vehicle;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class VehicleExitEvent extends Event {
	private final Entity exited;

	public VehicleExitEvent(Entity exited) {
		this.exited = exited;
	}

	public Entity getExited() {
		return exited;
	}
}
