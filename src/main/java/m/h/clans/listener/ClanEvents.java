package m.h.clans.listener;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class ClanEvents {

	/**
	 * Player to the clan whose land was last announced to them, while they stand in clan land.
	 */
	public static Map<Player, String> isInside = new HashMap<>();
}
