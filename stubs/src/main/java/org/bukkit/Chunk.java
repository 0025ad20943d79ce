package org.bukkit;

/**
 * Stand-in for a chunk of the Minecraft server: a 16 by 16 block column of a world.
 */
public record Chunk(World world, int x, int z) {

	public int getX() {
		return x;
	}

	public int getZ() {
		return z;
	}
}
