// Stands in for Bukkit's Command: a command as the plug-in's plugin.yml declares it.
package org.bukkit.command;

public class Command {
	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getLabel() {
		return name;
	}
}
