// Stands in for Bukkit's Location: a place in the world and a view (yaw and pitch, in degrees).
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location {
	private final World world;
	private double x, y, z;
	private final float yaw, pitch;

	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	@Override
	public Location clone() {
		return new Location(world, x, y, z, yaw, pitch);
	}

	public Block getBlock() {
		return world.getBlockAt((int) Math.floor(x), getBlockY(), (int) Math.floor(z));
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public double getY() {
		return y;
	}

	public Chunk getChunk() {
		return world.getChunkAt((int) Math.floor(x) >> 4, (int) Math.floor(z) >> 4);
	}

	public World getWorld() {
		return world;
	}

	public Vector getDirection() {
		double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
		return new Vector(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
	}

	/**
	 * Prints the coordinates, yaw and pitch separated by spaces and leaves out the world, unlike
	 * Bukkit, whose Location prints as Location{world=...,x=...}.
	 */
	@Override
	public String toString() {
		return x + " " + y + " " + z + " yaw " + yaw + " pitch " + pitch;
	}
}
