// Stands in for Bukkit's Player: an online player, who prints what it is sent.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends Entity implements CommandSender, OfflinePlayer {
	public final List<String> messages = new ArrayList<>();
	public Scoreboard scoreboard;

	public Player(String name, Location location) {
		super(EntityType.PLAYER, location);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Records and prints the message instead of sending it to a client.
	 */
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("to " + name + ": " + message);
	}

	public boolean isOnline() {
		return Bukkit.getPlayer(name) == this;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}
}
