package org.bukkit.plugin;

/**
 * Stand-in for Bukkit's Plugin: what the stand-in server starts.
 */
public interface Plugin {

	void onEnable();
}
