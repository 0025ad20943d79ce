package me.ryanhamshire.GriefPrevention;

import org.bukkit.Location;

/**
 * Stand-in for a GriefPrevention claim: the area between two corners.
 */
public record Claim(Location lesserCorner, Location greaterCorner) {
}
