package m.h.clans.controller;

import m.h.clans.Clans;

public class Clan {

	/**
	 * The chat prefix, from config Clans.Prefix.
	 */
	public String pref = Clans.getInstance().getConfig().getString("Clans.Prefix");
}
