// Stands in for Bukkit's Vector: a direction or velocity.
package org.bukkit.util;

public class Vector {
	/**
	 * These are public here, whereas Bukkit keeps them protected behind getters.
	 */
	public double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector normalize() {
		double length = Math.sqrt(x * x + y * y + z * z);
		x /= length;
		y /= length;
		z /= length;
		return this;
	}

	public Vector add(Vector v) {
		x += v.x;
		y += v.y;
		z += v.z;
		return this;
	}

	@Override
	public String toString() {
		return x + "," + y + "," + z;
	}
}
