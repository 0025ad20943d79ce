/*
 * Runs as a Bukkit task that, for every online player, compares where the player stands with the
 * clan name recorded for them in ClanEvents.isInside, and announces a title plus a chat line only
 * when that changes. Entering a clan claim, or moving into another clan's claim, shows the owning
 * clan's tag, or its name when no tag is set. The green variant goes to members, allies and claim
 * owners, and the red variant to everyone else. Leaving a clan claim shows Wilderness or a
 * GriefPrevention notice, depending on whether those plugins are enabled. Outside claims,
 * Clans.inBuffer and Checks.playerTagged_Buffer drive the configured Claims title on entering the
 * limit area and Wilderness on leaving it. Each branch that announces ends in continue, so later
 * branches are not tried for that player in the same run.
 */
package m.h.clans.checks.area;

import java.util.Collection;

import m.h.clans.Clans;
import m.h.clans.checks.Checks;
import m.h.clans.controller.Clan;
import m.h.clans.listener.ClanEvents;
import m.h.clans.util.Strings;
import m.h.clans.util.claim.Claim;
import m.h.clans.yml.Config;

import me.ryanhamshire.GriefPrevention.GriefPrevention;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.spigotmc.hessentials.commands.claim.ClaimUtil;

@SuppressWarnings("unchecked")
public class ClaimCheck extends BukkitRunnable {

	/**
	 * Shared by every ClaimCheck instance and replaced with a new Claim at the start of each run,
	 * so every lookup in a run goes through the object built for that run.
	 */
	static Claim claim = null;

	/**
	 * True only when the player is in a clan and clanName is either their stored clan in the Data
	 * file or, per Checks.isAlly, an ally of it. True picks the green variant of the entry title.
	 */
	private boolean canSendAlly(Player p, String clanName, FileConfiguration pd) {
		if (Checks.isInClan(p, p.getUniqueId()) && (pd.getString(p.getUniqueId().toString() + ".Clan").equals(clanName)
				|| Checks.isAlly(p, clanName))) {
			return true;
		}
		return false;
	}

	/**
	 * Wraps Checks.isOwnerInClaim for the player's own UUID; this or canSendAlly being true is
	 * enough for the green variant.
	 */
	private boolean canSendOwner(Player p) {
		if (Checks.isOwnerInClaim(p, p.getUniqueId())) {
			return true;
		}
		return false;
	}

	@Override
	public void run() {
		// c is used only for its pref string, placed before every chat line sent below.
		Clan c = new Clan();
		claim = new Claim();
		for (Player p : Bukkit.getOnlinePlayers()) {
			// Both configs are obtained inside the loop, once per player: Data supplies the
			// player's stored clan for canSendAlly, and Clans supplies the Tag and description
			// keyed by clan name.
			FileConfiguration pd = new Config("Data").getConfig();

			FileConfiguration fc = new Config("Clans").getConfig();

			// First entry into a clan claim: there is no isInside entry yet, so one of the four
			// announcements below is sent; clanName is the owner of the claim ID at the player's
			// location, and newtag is null when that clan has no Tag key.
			if (claim.isInClaim(p.getLocation()) && !ClanEvents.isInside.containsKey(p)) {
				String clanName = claim.getClaimOwner(claim.getClaimID(p.getLocation()));
				String newtag = fc.getString(clanName + ".Tag");

				// The four ifs split on two tests, newtag present or not and ally-or-owner or not,
				// so for a given result of those tests only one matches. A tag is shown after '#',
				// a missing tag falls back to the clan name, and &a or &c picks green or red; for
				// example, an outsider entering a clan with Tag Wolf sees '#Wolf' in the &c
				// variant. The 20, 40, 20 arguments are fade-in, stay and fade-out in ticks.
				if (newtag != null && (canSendAlly(p, clanName, pd) || canSendOwner(p))) {

					p.sendTitle(Strings.colorize("&7#&a&l" + newtag), Strings.colorize("&r&7" + fc.getString(clanName + ".description")), 20, 40, 20);
					p.sendMessage(Strings.colorize(c.pref + "&fYou are now in the land of: &a" + newtag + " &7(&f" + fc.getString(clanName + ".description") + "&7)"));
					
				}

				if (newtag != null && (!canSendAlly(p, clanName, pd) && !canSendOwner(p))) {

					p.sendTitle(Strings.colorize("&7#&c&l" + newtag), Strings.colorize("&r&7" + fc.getString(clanName + ".description")), 20, 40, 20);
					p.sendMessage(Strings.colorize(c.pref + "&fYou are now in the land of: &c" + newtag + " &7(&f" + fc.getString(clanName + ".description") + "&7)"));
					
				}
				
				if (newtag == null && (canSendAlly(p, clanName, pd) || canSendOwner(p))) {
					
					p.sendTitle(Strings.colorize("&a&l" + clanName), Strings.colorize("&r&7" + fc.getString(clanName + ".description")), 20, 40, 20);
					p.sendMessage(Strings.colorize(c.pref + "&fYou are now in the land of: &a" + clanName + " &7(&f" + fc.getString(clanName + ".description") + "&7)"));
					
				}
				
				if (newtag == null && (!canSendAlly(p, clanName, pd) && !canSendOwner(p))) {
					
					p.sendTitle(Strings.colorize("&c&l" + clanName), Strings.colorize("&r&7" + fc.getString(clanName + ".description")), 20, 40, 20);
					p.sendMessage(Strings.colorize(c.pref + "&fYou are now in the land of: &c" + clanName + " &7(&f" + fc.getString(clanName + ".description") + "&7)"));
					
				}
				
				// Recording the clan name is what keeps later runs silent while the player stays
				// in this claim; the next block compares against it.
				ClanEvents.isInside.put(p, clanName);

				continue;

			}

			// Already inside an announced claim: only a different owning clan repeats the four-way
			// announcement. When the name matches, this block ends without continue, but the two
			// checks at the end both need the player outside a claim, so nothing is sent.
			if (claim.isInClaim(p.getLocation()) && ClanEvents.isInside.containsKey(p)) {
				String clanName = claim.getClaimOwner(claim.getClaimID(p.getLocation()));
				String newtag = fc.getString(clanName + ".Tag");
				if (!ClanEvents.isInside.get(p).equals(clanName)) {

					if (newtag != null && (canSendAlly(p, clanName, pd) || canSendOwner(p))) {

						p.sendTitle(Strings.colorize("&7#&a&l" + newtag), Strings.colorize("&r&7" + fc.getString(clanName + ".description")), 20, 40, 20);
						p.sendMessage(Strings.colorize(c.pref + "&fYou are now in the land of: &a" + newtag + " &7(&f" + fc.getString(clanName + ".description") + "&7)"));
						
					}

					if (newtag != null && (!canSendAlly(p, clanName, pd) && !canSendOwner(p))) {

						p.sendTitle(Strings.colorize("&7#&c&l" + newtag), Strings.colorize("&r&7" + fc.getString(clanName + ".description")), 20, 40, 20);
						p.sendMessage(Strings.colorize(c.pref + "&fYou are now in the land of: &c" + newtag + " &7(&f" + fc.getString(clanName + ".description") + "&7)"));
						
					}
					
					if (newtag == null && (canSendAlly(p, clanName, pd) || canSendOwner(p))) {
						
						p.sendTitle(Strings.colorize("&a&l" + clanName), Strings.colorize("&r&7" + fc.getString(clanName + ".description")), 20, 40, 20);
						p.sendMessage(Strings.colorize(c.pref + "&fYou are now in the land of: &a" + clanName + " &7(&f" + fc.getString(clanName + ".description") + "&7)"));
						
					}
					
					if (newtag == null && (!canSendAlly(p, clanName, pd) && !canSendOwner(p))) {
						
						p.sendTitle(Strings.colorize("&c&l" + clanName), Strings.colorize("&r&7" + fc.getString(clanName + ".description")), 20, 40, 20);
						p.sendMessage(Strings.colorize(c.pref + "&fYou are now in the land of: &c" + clanName + " &7(&f" + fc.getString(clanName + ".description") + "&7)"));
						
					}
					
					ClanEvents.isInside.put(p, clanName);
					continue;
				}
			} else if (!claim.isInClaim(p.getLocation()) && ClanEvents.isInside.containsKey(p)) {

				// Left a clan claim. When hEssentials is enabled its ClaimUtil decides, and every
				// path ends in continue, so the GriefPrevention check is never reached; standing
				// in an hEssentials claim only clears the isInside entry, with no title.
				if (Bukkit.getPluginManager().isPluginEnabled("hEssentials")) {

					if (!ClaimUtil.isInClaim(p.getLocation())) {

						p.sendTitle(Strings.colorize("&4&lWilderness"), Strings.colorize("&7Tread carefully."), 20,
								40, 20);

						p.sendMessage(Strings.colorize(
								c.pref + "&fYou are now in : " + "&4&lWilderness" + " &7(" + "&7Tread carefully." + "&7)"));
						ClanEvents.isInside.remove(p);
						continue;
					}

					if (ClaimUtil.isInClaim(p.getLocation())) {
						ClanEvents.isInside.remove(p);
					}
					continue;

				}

				// getClaims takes chunk coordinates, so any GriefPrevention claim in the player's
				// 16 by 16 chunk counts; a player at block x 35, z -1 is in chunk 2, -1. A
				// non-empty result clears the entry and shows the private-land title.
				if (Bukkit.getPluginManager().isPluginEnabled("GriefPrevention")) {
					int cX = p.getLocation().getChunk().getX();
					int cZ = p.getLocation().getChunk().getZ();
					Collection<me.ryanhamshire.GriefPrevention.Claim> claimInChunk = GriefPrevention.instance.dataStore
							.getClaims(cX, cZ);

					if (claimInChunk.size() >= 1) {
						ClanEvents.isInside.remove(p);
						p.sendTitle(Strings.colorize("&6&oGriefPrevention"), Strings.colorize("&7Private land."), 20,
								40, 20);
						p.sendMessage(Strings.colorize(c.pref + "&fYou are now in : " + "&6&oGriefPrevention"
								+ " &7(" + "&7Private land." + "&7)"));
						continue;
					}
				}

				// Reached when hEssentials is disabled and GriefPrevention is either disabled or
				// has no claim in this chunk.
				p.sendTitle(Strings.colorize("&4&lWilderness"), Strings.colorize("&7Tread carefully."), 20, 40,
						20);

				p.sendMessage(Strings
						.colorize(c.pref + "&fYou are now in : " + "&4&lWilderness" + " &7(" + "&7Tread carefully." + "&7)"));
				ClanEvents.isInside.remove(p);
				continue;
			}

			// The branches above leave only players outside clan claims with no isInside entry to
			// act here. The configured title is sent only while playerTagged_Buffer is false, and
			// inBuffer is set true for the player's name at the same time. Leaving a clan claim
			// straight into the limit area sends Wilderness on one run and this title on the next,
			// because the entry is removed first.
			if (!claim.isInClaim(p.getLocation()) && Checks.isInLimit(p)) {
				if (!Checks.playerTagged_Buffer(p)) {
					Clans.inBuffer.put(p.getName(), true);
					String title = Clans.getInstance().getConfig().getString("Claims.Title");
					String subtitle = Clans.getInstance().getConfig().getString("Claims.Sub-title");
					p.sendTitle(Strings.colorize(title), Strings.colorize(subtitle), 20, 40, 20);
					p.sendMessage(Strings.colorize(c.pref + "&fYou are now in : " + title + " &7(" + subtitle + "&7)"));
					continue;
				}
				continue;
			}

			// Mirrors the block above: leaving the limit while tagged writes false into inBuffer
			// and shows Wilderness, while untagged players outside the limit get nothing.
			if (!claim.isInClaim(p.getLocation()) && !Checks.isInLimit(p)) {
				if (Checks.playerTagged_Buffer(p)) {
					Clans.inBuffer.put(p.getName(), false);
					p.sendTitle(Strings.colorize("&4&lWilderness"), Strings.colorize("&7Tread carefully."), 20, 40, 20);
					p.sendMessage(Strings.colorize(
							c.pref + "&fYou are now in : " + "&4&lWilderness" + " &7(" + "&7Tread carefully." + "&7)"));
					continue;
				}
				continue;
			}

		}
	}
}
