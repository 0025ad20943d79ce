package m.h.clans.checks.area;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;

import m.h.clans.StandInServer;
import m.h.clans.listener.ClanEvents;

import me.ryanhamshire.GriefPrevention.Claim;
import me.ryanhamshire.GriefPrevention.GriefPrevention;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.spigotmc.hessentials.commands.claim.ClaimUtil;

class ClaimCheckTest extends StandInServer {

	@BeforeEach
	void load() throws Exception {
		loadClans();
	}

	@Test
	void entryTitleIsGreenForOwnerAndAllyAndShowsTagOrName() {
		// Rob owns Red; Sam has no clan; Ann of Red stands in Blue's land, Red's ally; Tom is a
		// stranger there.
		Player rob = join("Rob", 1, 0);
		Player sam = join("Sam", 0, 0);
		Player ann = join("Ann", 2, 0);
		Player tom = join("Tom", 2, 0);
		second();
		// &a is for a member or ally, &c for anyone else; Red shows its tag RD after #, tagless
		// Blue its name.
		assertEquals(List.of(colored("&7#&a&lRD | &r&7Red rules.")), rob.titles);
		assertEquals(List.of(colored("&7#&c&lRD | &r&7Red rules.")), sam.titles);
		assertEquals(List.of(colored("&a&lBlue | &r&7Blue rules.")), ann.titles);
		assertEquals(List.of(colored("&c&lBlue | &r&7Blue rules.")), tom.titles);
	}

	@Test
	void onlyAMoveIntoAnotherClansLandIsAnnounced() {
		Player sam = join("Sam", 0, 0);
		second();
		// Chunk 1,0 is Red's too, so this move adds no title.
		sam.teleport(chunk(1, 0));
		second();
		sam.teleport(chunk(2, 0));
		second();
		assertEquals(List.of(colored("&7#&c&lRD | &r&7Red rules."), colored("&c&lBlue | &r&7Blue rules.")), sam.titles);
	}

	@Test
	void aPlayerInTheWildernessDoesNotHoldUpTheNext() {
		// Sam in the wilderness joins first, ahead of Ann in the player list.
		join("Sam", 50, 50);
		Player ann = join("Ann", 0, 0);
		second();
		assertEquals(1, ann.titles.size());
	}

	@Test
	void leavingWithGriefPreventionEnabledGivesPrivateLandOrWilderness() {
		GriefPrevention.instance = new GriefPrevention();
		// The claim spans chunks 40,40 to 41,41, so 41,40 is inside it and 60,60 outside.
		GriefPrevention.instance.dataStore.claims.add(new Claim(chunk(40, 40), chunk(41, 41)));
		Bukkit.getPluginManager().enable("GriefPrevention");
		Player sam = join("Sam", 0, 0);
		Player tom = join("Tom", 0, 0);
		second();
		sam.teleport(chunk(41, 40));
		tom.teleport(chunk(60, 60));
		second();
		// Index 1 because the first second already sent the Red entry.
		assertEquals(colored("&6&oGriefPrevention | &7Private land."), sam.titles.get(1));
		assertEquals(colored("&4&lWilderness | &7Tread carefully."), tom.titles.get(1));
		assertEquals(colored("&3[&bClans&3] &fYou are now in : &4&lWilderness &7(&7Tread carefully.&7)"),
				tom.messages.get(1));
	}

	@Test
	void steppingIntoAnHEssentialsClaimClearsTheRecordSilently() {
		ClaimUtil.claimedChunks.add(chunk(70, 70).getChunk());
		Bukkit.getPluginManager().enable("hEssentials");
		Player sam = join("Sam", 0, 0);
		second();
		sam.teleport(chunk(70, 70));
		second();
		assertEquals(1, sam.titles.size());
		assertFalse(ClanEvents.isInside.containsKey(sam));
	}

	@Test
	void bufferZoneIsAnnouncedOnceAndLeavingItOnce() {
		// Unclaimed chunk 4,0 is two chunks from Blue's 2,0; two seconds there must give one
		// Border title.
		Player sam = join("Sam", 4, 0);
		second();
		second();
		sam.teleport(chunk(50, 50));
		second();
		second();
		assertEquals(List.of(colored("&e&lBorder | &7Clan land is near."), colored("&4&lWilderness | &7Tread carefully.")),
				sam.titles);
	}
}
