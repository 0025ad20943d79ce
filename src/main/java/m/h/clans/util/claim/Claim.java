package m.h.clans.util.claim;

import m.h.clans.yml.Config;

import org.bukkit.Chunk;
import org.bukkit.Location;

/**
 * Clan claims, one chunk each, held in Claims.yml as "<world>,<chunkX>,<chunkZ>: <clan>".
 */
public class Claim {

	public String getClaimID(Location loc) {
		Chunk chunk = loc.getChunk();
		return loc.getWorld().getName() + "," + chunk.getX() + "," + chunk.getZ();
	}

	/**
	 * The clan that claimed id, or null.
	 */
	public String getClaimOwner(String id) {
		return new Config("Claims").getConfig().getString(id);
	}

	public boolean isInClaim(Location loc) {
		return getClaimOwner(getClaimID(loc)) != null;
	}
}
