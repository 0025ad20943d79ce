package m.h.clans;

import java.util.HashMap;
import java.util.Map;

import m.h.clans.checks.area.ClaimCheck;
import m.h.clans.checks.area.RaidCheck;
import m.h.clans.shield.Activate;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's main class. On enable it writes the default config and starts the land
 * announcements: RaidCheck when Raids.Enabled is true, else ClaimCheck, once a second.
 */
public class Clans extends JavaPlugin {

	private static Clans instance;

	/**
	 * Player name to whether the buffer-zone title was shown; see Checks.playerTagged_Buffer.
	 */
	public static Map<String, Boolean> inBuffer = new HashMap<>();

	public static Clans getInstance() {
		return instance;
	}

	@Override
	public void onEnable() {
		instance = this;
		saveDefaultConfig();
		Activate.raidShield = getConfig().getBoolean("Raids.Shield");
		if (getConfig().getBoolean("Raids.Enabled")) {
			new RaidCheck().runTaskTimer(this, 0, 20);
		} else {
			new ClaimCheck().runTaskTimer(this, 0, 20);
		}
	}
}
