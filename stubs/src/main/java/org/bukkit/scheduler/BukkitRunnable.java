package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * Stand-in for Bukkit's BukkitRunnable: a task that the stand-in server runs on its ticks.
 */
public abstract class BukkitRunnable implements Runnable {

	public long nextTick;
	public long period;

	public void runTaskTimer(Plugin plugin, long delay, long period) {
		Bukkit.schedule(this, delay, period);
	}
}
