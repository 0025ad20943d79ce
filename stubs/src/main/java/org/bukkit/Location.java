package org.bukkit;

/**
 * Stand-in for a block position in a world of the Minecraft server.
 */
public record Location(World world, double x, double y, double z) {

	public World getWorld() {
		return world;
	}

	/**
	 * The chunk holding this position: the block coordinates shifted right by 4.
	 */
	public Chunk getChunk() {
		return new Chunk(world, (int) Math.floor(x) >> 4, (int) Math.floor(z) >> 4);
	}
}
