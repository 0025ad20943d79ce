package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Stand-in for the Minecraft server behind Bukkit's static entry point: it holds the online
 * players, the plugin manager and the scheduled tasks, and runs each task when its tick is due.
 */
public final class Bukkit {

	private static List<Player> players = new ArrayList<>();
	private static PluginManager pluginManager = new PluginManager();
	private static List<BukkitRunnable> tasks = new ArrayList<>();
	private static long currentTick;

	/**
	 * The online players; the server adds a player who joins.
	 */
	public static List<Player> getOnlinePlayers() {
		return players;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Empties the server as a fresh start does: no players, plugins or tasks, tick 0.
	 */
	public static void reset() {
		players = new ArrayList<>();
		pluginManager = new PluginManager();
		tasks = new ArrayList<>();
		currentTick = 0;
	}

	/**
	 * Schedules task to run first after delay ticks, then every period ticks.
	 */
	public static void schedule(BukkitRunnable task, long delay, long period) {
		task.nextTick = currentTick + delay;
		task.period = period;
		tasks.add(task);
	}

	/**
	 * Advances the server by the given number of ticks, running each task whose tick is due.
	 */
	public static void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			currentTick++;
			for (BukkitRunnable task : new ArrayList<>(tasks)) {
				if (task.nextTick <= currentTick) {
					task.nextTick = currentTick + task.period;
					task.run();
				}
			}
		}
	}
}
