// Stands in for Bukkit's ChatColor: each colour prints as its section-sign code.
package org.bukkit;

public enum ChatColor {
	DARK_RED('4'), RED('c'), GOLD('6'), YELLOW('e'), GREEN('a'), DARK_GREEN('2'), AQUA('b'), DARK_AQUA('3'), BLUE('9'),
	DARK_PURPLE('5'), LIGHT_PURPLE('d');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
