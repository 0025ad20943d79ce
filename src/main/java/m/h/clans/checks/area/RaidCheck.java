/*
 * Announces to each online player the region they have just entered, as the plain claim check
 * does, but clan-claim titles switch on Activate.raidShield. While the flag is true, entering a
 * claim shows the clan's tag or name with its description. While it is false, the subtitle becomes
 * RAIDABLE and the chat line uses &2&l for members, allies and claim owners or &4&l for others.
 * ClanEvents.isInside holds the clan last announced per player, so titles are sent only when it is
 * absent or names another clan, and leaving to Wilderness, an hEssentials claim or a
 * GriefPrevention chunk removes it. Clans.inBuffer and Checks.playerTagged_Buffer gate the Claims
 * title for the limit area outside claims.
 */
package m.h.clans.checks.area;

import java.util.Collection;

import m.h.clans.Clans;
import m.h.clans.checks.Checks;
import m.h.clans.controller.Clan;
import m.h.clans.listener.ClanEvents;
import m.h.clans.shield.Activate;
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
public class RaidCheck extends BukkitRunnable {

	/**
	 * Static, so shared by every RaidCheck instance, and reassigned with a new Claim at the start
	 * of each run, before the player loop.
	 */
	static Claim claim = null;

	/**
	 * True only when the player is in a clan and clanName is either their stored clan in the Data
	 * file or, per Checks.isAlly, an ally of it. True picks the green title.
	 */
	private boolean canSendAlly(Player p, String clanName, FileConfiguration pd) {
		if (Checks.isInClan(p, p.getUniqueId()) && (pd.getString(p.getUniqueId().toString() + ".Clan").equals(clanName)
				|| Checks.isAlly(p, clanName))) {
			return true;
		}
		return false;
	}

	/**
	 * Wraps Checks.isOwnerInClaim for the player's own UUID; either this or canSendAlly selects
	 * the green variant.
	 */
	private boolean canSendOwner(Player p) {
		if (Checks.isOwnerInClaim(p, p.getUniqueId())) {
			return true;
		}
		return false;
	}

	@Override
	public void run() {
		// c is used only for its pref string, which starts every chat line below.
		Clan c = new Clan();
		claim = new Claim();
		for (Player p : Bukkit.getOnlinePlayers()) {
			// Both configs are obtained per player: Data feeds canSendAlly, and Clans holds each
			// clan's Tag and description under its name.
			FileConfiguration pd = new Config("Data").getConfig();

			FileConfiguration fc = new Config("Clans").getConfig();

			// First entry: clanName is the owner of the claim at the player's location. newtag is
			// read only in this branch, so a clan's tag can appear on first entry, while a move
			// from one claim to another shows the clan name.
			if (claim.isInClaim(p.getLocation()) && !ClanEvents.isInside.containsKey(p)) {
				String clanName = claim.getClaimOwner(claim.getClaimID(p.getLocation()));
				String newtag = fc.getString(clanName + ".Tag");

				// raidShield is read on every entry, so flipping it changes the next announcement;
				// true keeps the tag-or-name titles, and false switches to RAIDABLE.
				if (Activate.raidShield) {

					// Tag present or not, crossed with ally-or-owner or not, gives four cases, one
					// per if; for example, an ally entering a shielded clan with no Tag key sees
					// the clan name in &a&l.
					if (newtag != null && (canSendAlly(p, clanName, pd) || canSendOwner(p))) {

						p.sendTitle(Strings.colorize("&7#&a&l" + newtag),
								Strings.colorize("&r&7" + fc.getString(clanName + ".description")), 20, 40, 20);
						p.sendMessage(Strings.colorize(c.pref + "&fYou are now in the land of: &a" + newtag + " &7(&f"
								+ fc.getString(clanName + ".description") + "&7)"));
					}

					if (newtag != null && (!canSendAlly(p, clanName, pd) && !canSendOwner(p))) {

						p.sendTitle(Strings.colorize("&7#&c&l" + newtag),
								Strings.colorize("&r&7" + fc.getString(clanName + ".description")), 20, 40, 20);
						p.sendMessage(Strings.colorize(c.pref + "&fYou are now in the land of: &c" + newtag + " &7(&f"
								+ fc.getString(clanName + ".description") + "&7)"));
					}

					if (newtag == null && (canSendAlly(p, clanName, pd) || canSendOwner(p))) {

						p.sendTitle(Strings.colorize("&a&l" + clanName),
								Strings.colorize("&r&7" + fc.getString(clanName + ".description")), 20, 40, 20);
						p.sendMessage(Strings.colorize(c.pref + "&fYou are now in the land of: &a" + clanName
								+ " &7(&f" + fc.getString(clanName + ".description") + "&7)"));
					}

					if (newtag == null && (!canSendAlly(p, clanName, pd) && !canSendOwner(p))) {

						p.sendTitle(Strings.colorize("&c&l" + clanName),
								Strings.colorize("&r&7" + fc.getString(clanName + ".description")), 20, 40, 20);
						p.sendMessage(Strings.colorize(c.pref + "&fYou are now in the land of: &c" + clanName
								+ " &7(&f" + fc.getString(clanName + ".description") + "&7)"));
					}
				}

				else {

					// Unshielded: two complementary ifs. The title subtitle is RAIDABLE instead of
					// the description, which stays in the chat line, coloured &4&l for outsiders
					// and &2&l for members, allies and owners.
					if (!canSendAlly(p, clanName, pd) && !canSendOwner(p)) {

						p.sendTitle(Strings.colorize("&c&l" + clanName), Strings.colorize("&r&4&lRAIDABLE"), 20, 40,
								20);
						p.sendMessage(Strings.colorize(c.pref + "&fYou are now in the land of: &4&l"
								+ clanName + " &7(&f" + fc.getString(clanName + ".description") + "&7)"));
					}

					if (canSendAlly(p, clanName, pd) || canSendOwner(p)) {

						p.sendTitle(Strings.colorize("&a&l" + clanName), Strings.colorize("&r&4&lRAIDABLE"), 20, 40,
								20);
						p.sendMessage(Strings.colorize(
								c.pref + "&fYou are now in the land of: &2&l" + clanName + " &7(&f" + fc.getString(
										clanName + ".description") + "&7)"));
					}
				}
				// Storing the clan keeps later runs silent until the owner changes or the player
				// leaves the claim.
				ClanEvents.isInside.put(p, clanName);

				continue;
			}

			// Inside an announced claim: only a different clan name triggers titles, and newtag is
			// not read here, so both shield states show clanName. With the same name the block
			// ends without continue, and the later checks all need the player outside a claim, so
			// nothing more runs.
			if (claim.isInClaim(p.getLocation()) && ClanEvents.isInside.containsKey(p)) {
				String clanName = claim.getClaimOwner(claim.getClaimID(p.getLocation()));
				if (!ClanEvents.isInside.get(p).equals(clanName)) {

					// Shield on: clan name with description, &c for outsiders and &a for members,
					// allies and owners.
					if (Activate.raidShield) {

						if (!canSendAlly(p, clanName, pd) && !canSendOwner(p)) {

							p.sendTitle(Strings.colorize("&c&l" + clanName),
									Strings.colorize("&r&7" + fc.getString(clanName + ".description")), 20, 40, 20);
							p.sendMessage(Strings.colorize(c.pref + "&fYou are now in the land of: &c" + clanName
									+ " &7(&f" + fc.getString(clanName + ".description") + "&7)"));
						}

						if (canSendAlly(p, clanName, pd) || canSendOwner(p)) {

							p.sendTitle(Strings.colorize("&a&l" + clanName),
									Strings.colorize("&r&7" + fc.getString(clanName + ".description")), 20, 40, 20);
							p.sendMessage(Strings.colorize(c.pref + "&fYou are now in the land of: &a" + clanName
									+ " &7(&f" + fc.getString(clanName + ".description") + "&7)"));
						}
					}

					else {
						// Shield off: the same RAIDABLE titles as on first entry.
						if (!canSendAlly(p, clanName, pd) && !canSendOwner(p)) {

							p.sendTitle(Strings.colorize("&c&l" + clanName), Strings.colorize("&r&4&lRAIDABLE"), 20,
									40, 20);
							p.sendMessage(Strings.colorize(c.pref + "&fYou are now in the land of: &4&l"
									+ clanName + " &7(&f" + fc.getString(clanName + ".description") + "&7)"));
						}

						if (canSendAlly(p, clanName, pd) || canSendOwner(p)) {

							p.sendTitle(Strings.colorize("&a&l" + clanName), Strings.colorize("&r&4&lRAIDABLE"), 20,
									40, 20);
							p.sendMessage(Strings.colorize(
									c.pref + "&fYou are now in the land of: &2&l" + clanName + " &7(&f" + fc.getString(
											clanName + ".description") + "&7)"));
						}
					}
					ClanEvents.isInside.put(p, clanName);
					continue;
				}
			} else if (!claim.isInClaim(p.getLocation()) && ClanEvents.isInside.containsKey(p)) {

				// When hEssentials is enabled, every path here ends in continue, so
				// GriefPrevention is never consulted; being inside an hEssentials claim just
				// clears the entry without a title.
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

				// The lookup is per chunk: any GriefPrevention claim in the 16 by 16 chunk counts,
				// so a player at block x 35, z -1 (chunk 2, -1) gets the private-land title if a
				// claim touches that chunk.
				if (Bukkit.getPluginManager().isPluginEnabled("GriefPrevention")) {
					int cX = p.getLocation().getChunk().getX();
					int cZ = p.getLocation().getChunk().getZ();
					Collection<me.ryanhamshire.GriefPrevention.Claim> claimInChunk = GriefPrevention.instance.dataStore
							.getClaims(cX, cZ);

					if (claimInChunk.size() >= 1) {
						ClanEvents.isInside.remove(p);
						p.sendTitle(Strings.colorize("&6&oGriefPrevention"), Strings.colorize("&7Private land."),
								20, 40, 20);
						p.sendMessage(Strings.colorize(c.pref + "&fYou are now in : "
								+ "&6&oGriefPrevention" + " &7(" + "&7Private land." + "&7)"));
						continue;
					}
				}

				// Fallback when hEssentials is disabled and GriefPrevention is disabled or has no
				// claim in this chunk.
				p.sendTitle(Strings.colorize("&4&lWilderness"), Strings.colorize("&7Tread carefully."), 20,
						40, 20);

				p.sendMessage(Strings.colorize(
						c.pref + "&fYou are now in : " + "&4&lWilderness" + " &7(" + "&7Tread carefully." + "&7)"));
				
				ClanEvents.isInside.remove(p);
				continue;
			}

			// Only players outside clan claims with no isInside entry act here. The Claims title
			// from the plugin config is sent once, while playerTagged_Buffer is false, and
			// inBuffer is set true by player name at the same time.
			if (!claim.isInClaim(p.getLocation()) && Checks.isInLimit(p)) {
				if (!Checks.playerTagged_Buffer(p)) {
					Clans.inBuffer.put(p.getName(), true);
					String title = Clans.getInstance().getConfig().getString("Claims.Title");
					String subtitle = Clans.getInstance().getConfig().getString("Claims.Sub-title");
					p.sendTitle(Strings.colorize(title), Strings.colorize(subtitle), 20, 40, 20);
					p.sendMessage(
							Strings.colorize(c.pref + "&fYou are now in : " + title + " &7(" + subtitle + "&7)"));
					continue;
				}
				continue;
			}
			// Mirrors the buffer entry: leaving the limit while tagged writes false into inBuffer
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
