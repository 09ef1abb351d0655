// Stands in for Bukkit's BukkitRunnable: a task that the scheduler runs until it is cancelled.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	long next, period;
	boolean cancelled;

	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		this.period = period;
		Bukkit.getScheduler().add(this, delay);
	}

	public void cancel() {
		cancelled = true;
	}
}
