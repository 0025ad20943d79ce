package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.chat.BaseComponent;

/**
 * Stand-in for Bukkit's CommandSender: who chat messages and chat components are sent to.
 */
public interface CommandSender {

	void sendMessage(String message);

	String getName();

	Spigot spigot();

	/**
	 * The chat components sent to one sender, kept so that a run can print them and a test read
	 * them.
	 */
	class Spigot {

		public final List<BaseComponent> received = new ArrayList<>();

		public void sendMessage(BaseComponent component) {
			received.add(component);
		}
	}
}
