/*
 * Holds chat text helpers: colorize swaps & colour codes for section-sign codes, and the three
 * getters read rank names under Ranks in config.yml.
 */
package m.h.clans.util;

import m.h.clans.Clans;

import org.bukkit.ChatColor;

public class Strings {

	/**
	 * Turns & colour codes into colours.
	 */
	public static String colorize(String text) {
		// A lone trailing & stays as it is.
		return ChatColor.translateAlternateColorCodes('&', text);
	}

	public static String getClanMember() {
		return Clans.getInstance().getConfig().getString("Ranks.Member");
	}

	public static String getClanModerator() {
		return Clans.getInstance().getConfig().getString("Ranks.Moderator");
	}

	public static String getClanAdmin() {
		return Clans.getInstance().getConfig().getString("Ranks.Admin");
	}
}
