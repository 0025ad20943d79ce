package org.bukkit;

/**
 * Stand-in for a world of the Minecraft server, known by its name.
 */
public record World(String name) {

	public String getName() {
		return name;
	}
}
