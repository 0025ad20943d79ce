package me.ryanhamshire.GriefPrevention;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for GriefPrevention's store of claims.
 */
public class DataStore {

	public final List<Claim> claims = new ArrayList<>();

	/**
	 * The claims that overlap the chunk at chunkX, chunkZ.
	 */
	public Collection<Claim> getClaims(int chunkX, int chunkZ) {
		List<Claim> inChunk = new ArrayList<>();
		for (Claim claim : claims) {
			if (claim.lesserCorner().getChunk().getX() <= chunkX && chunkX <= claim.greaterCorner().getChunk().getX()
					&& claim.lesserCorner().getChunk().getZ() <= chunkZ
					&& chunkZ <= claim.greaterCorner().getChunk().getZ()) {
				inChunk.add(claim);
			}
		}
		return inChunk;
	}
}
