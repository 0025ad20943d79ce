package m.h.clans.yml;

import java.io.File;

import m.h.clans.Clans;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A data file of the plugin's data folder, <name>.yml, read afresh on each getConfig().
 */
public class Config {

	private final File file;

	public Config(String name) {
		file = new File(Clans.getInstance().getDataFolder(), name + ".yml");
	}

	/**
	 * Empty when there is no such file.
	 */
	public FileConfiguration getConfig() {
		return YamlConfiguration.loadConfiguration(file);
	}
}
