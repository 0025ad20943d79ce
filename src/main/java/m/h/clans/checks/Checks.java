package m.h.clans.checks;

import java.util.UUID;

import m.h.clans.Clans;
import m.h.clans.util.claim.Claim;
import m.h.clans.yml.Config;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Clan membership and claim checks, read from the data files Data.yml, Clans.yml and Claims.yml.
 */
public class Checks {

	/**
	 * True when uuid has a clan in Data.yml.
	 */
	public static boolean isInClan(Player p, UUID uuid) {
		return new Config("Data").getConfig().getString(uuid + ".Clan") != null;
	}

	/**
	 * True when clan is among the Allies of the player's clan.
	 */
	public static boolean isAlly(Player p, String clan) {
		String own = new Config("Data").getConfig().getString(p.getUniqueId() + ".Clan");
		return own != null && new Config("Clans").getConfig().getStringList(own + ".Allies").contains(clan);
	}

	/**
	 * True when uuid is the Owner of the clan that claimed the chunk the player stands in.
	 */
	public static boolean isOwnerInClaim(Player p, UUID uuid) {
		Claim claim = new Claim();
		String clan = claim.getClaimOwner(claim.getClaimID(p.getLocation()));
		return clan != null && uuid.toString().equals(new Config("Clans").getConfig().getString(clan + ".Owner"));
	}

	/**
	 * True within config Claims.Buffer chunks of a chunk that a clan claimed in the player's world.
	 */
	public static boolean isInLimit(Player p) {
		int buffer = Clans.getInstance().getConfig().getInt("Claims.Buffer");
		Location loc = p.getLocation();
		Chunk chunk = loc.getChunk();
		for (String id : new Config("Claims").getConfig().getKeys(false)) {
			String[] part = id.split(",");
			if (part[0].equals(loc.getWorld().getName()) && Math.abs(Integer.parseInt(part[1]) - chunk.getX()) <= buffer
					&& Math.abs(Integer.parseInt(part[2]) - chunk.getZ()) <= buffer) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True when the buffer-zone title was shown to the player and they have not left the zone.
	 */
	public static boolean playerTagged_Buffer(Player p) {
		return Clans.inBuffer.getOrDefault(p.getName(), false);
	}
}
