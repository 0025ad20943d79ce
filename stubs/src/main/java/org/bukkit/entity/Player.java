package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

/**
 * Stand-in for a player on the Minecraft server. It keeps every title and message it was sent,
 * so that a run can print them and a test read them, and it can be moved to another location.
 */
public class Player implements CommandSender {

	/**
	 * Each title sent, as "title | subtitle".
	 */
	public final List<String> titles = new ArrayList<>();
	public final List<String> messages = new ArrayList<>();
	private final Spigot spigot = new Spigot();
	private final String name;
	private Location location;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	/**
	 * Derived from the name, as on a server in offline mode.
	 */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(name.getBytes());
	}

	@Override
	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location location) {
		this.location = location;
	}

	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		titles.add(title + " | " + subtitle);
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
	}

	@Override
	public Spigot spigot() {
		return spigot;
	}
}
