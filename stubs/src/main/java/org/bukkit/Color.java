// Stands in for Bukkit's Color: one RGB colour.
package org.bukkit;

public class Color {
	public final int rgb;

	private Color(int rgb) {
		this.rgb = rgb;
	}

	public static Color fromRGB(int red, int green, int blue) {
		return new Color(red << 16 | green << 8 | blue);
	}
}
