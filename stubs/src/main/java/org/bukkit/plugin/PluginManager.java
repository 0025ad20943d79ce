package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Minecraft server's plugin manager: loads a plugin and knows which plugins are
 * enabled.
 */
public class PluginManager {

	private final Set<String> enabled = new HashSet<>();

	public boolean isPluginEnabled(String name) {
		return enabled.contains(name);
	}

	/**
	 * Counts the plugin of that name as enabled, as when the server has started it.
	 */
	public void enable(String name) {
		enabled.add(name);
	}

	/**
	 * Loads the plugin that plugin.yml on the classpath describes, as the server does: creates its
	 * main class, gives it pluginsFolder/<name>/ as data folder and enables it.
	 */
	public void loadPlugin(File pluginsFolder) throws IOException, ReflectiveOperationException {
		Map<String, Object> description;
		try (InputStream in = PluginManager.class.getResourceAsStream("/plugin.yml")) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor()
				.newInstance();
		plugin.init(new File(pluginsFolder, name));
		plugin.onEnable();
		enable(name);
	}
}
