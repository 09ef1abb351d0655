// Stands in for Bukkit's scheduler: runs the tasks as the stand-in server's ticks pass.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	public final List<BukkitRunnable> tasks = new ArrayList<>();
	private long now;

	void add(BukkitRunnable task, long delay) {
		task.next = now + delay;
		tasks.add(task);
	}

	/**
	 * Returns nothing here, unlike Bukkit, where scheduleSyncDelayedTask returns an int task id.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable run, long delay) {
		add(new BukkitRunnable() {
			@Override
			public void run() {
				run.run();
				cancel();
			}
		}, delay);
	}

	public void tick() {
		now++;
		for (BukkitRunnable task : new ArrayList<>(tasks)) {
			if (!task.cancelled && task.next <= now) {
				task.next += task.period;
				task.run();
			}
			if (task.cancelled)
				tasks.remove(task);
		}
	}
}
