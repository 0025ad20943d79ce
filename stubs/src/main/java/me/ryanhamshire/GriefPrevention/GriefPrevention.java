package me.ryanhamshire.GriefPrevention;

/**
 * Stand-in for the GriefPrevention plugin, which is not served here: its instance and its claims.
 * A run enables it through Bukkit.getPluginManager().enable("GriefPrevention").
 */
public class GriefPrevention {

	public static GriefPrevention instance = new GriefPrevention();

	public final DataStore dataStore = new DataStore();
}
