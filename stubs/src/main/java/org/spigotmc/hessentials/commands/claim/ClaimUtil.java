package org.spigotmc.hessentials.commands.claim;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Chunk;
import org.bukkit.Location;

/**
 * Stand-in for the claims of the hEssentials plugin, which is not served here. A run fills the
 * claimed chunks and enables it through Bukkit.getPluginManager().enable("hEssentials").
 */
public class ClaimUtil {

	public static final Set<Chunk> claimedChunks = new HashSet<>();

	public static boolean isInClaim(Location location) {
		return claimedChunks.contains(location.getChunk());
	}
}
