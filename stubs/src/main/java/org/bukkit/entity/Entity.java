// Stands in for Bukkit's Entity: one thing in the world, with an id, place, velocity and vehicle.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
	public final int id;
	public final EntityType type;
	public Location location;
	public Vector velocity = new Vector(0, 0, 0);
	public String name = "";
	private Entity passenger, vehicle;
	private boolean dead;

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location.clone();
		World world = location.getWorld();
		id = ++world.lastId;
		world.entities.add(this);
	}

	public EntityType getType() {
		return type;
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	/**
	 * Only remove() ends validity here; Bukkit's isValid is also false once despawned otherwise.
	 */
	public boolean isValid() {
		return !dead;
	}

	public boolean isDead() {
		return dead;
	}

	public void remove() {
		dead = true;
		getWorld().entities.remove(this);
		leaveVehicle();
		if (passenger != null)
			passenger.leaveVehicle();
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public boolean setPassenger(Entity passenger) {
		passenger.leaveVehicle();
		this.passenger = passenger;
		passenger.vehicle = this;
		return true;
	}

	public boolean leaveVehicle() {
		if (vehicle == null)
			return false;
		vehicle.passenger = null;
		vehicle = null;
		return true;
	}

	public boolean isInsideVehicle() {
		return vehicle != null;
	}

	public Entity getVehicle() {
		return vehicle;
	}

	@Override
	public String toString() {
		return id + " " + type + " " + name + " velocity " + velocity;
	}
}
