package m.h.clans.checks.area;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import m.h.clans.StandInServer;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class RaidCheckTest extends StandInServer {

	/**
	 * Loads Clans with raids enabled and, behind a player in the wilderness, walks the stranger Sam
	 * and Ann of Red from Red's land into Blue's, Red's ally; gives the titles each was sent.
	 */
	private List<List<String>> walk(boolean shield) throws Exception {
		write("config", "Clans:\n  Prefix: ''\nRaids:\n  Enabled: true\n  Shield: " + shield + "\n");
		loadClans();
		join("Tom", 50, 50);
		Player sam = join("Sam", 0, 0);
		Player ann = join("Ann", 0, 0);
		second();
		sam.teleport(chunk(2, 0));
		ann.teleport(chunk(2, 0));
		second();
		return List.of(sam.titles, ann.titles);
	}

	@Test
	void shieldOffMarksClanLandRaidable() throws Exception {
		assertEquals(List.of(List.of(colored("&c&lRed | &r&4&lRAIDABLE"), colored("&c&lBlue | &r&4&lRAIDABLE")),
				List.of(colored("&a&lRed | &r&4&lRAIDABLE"), colored("&a&lBlue | &r&4&lRAIDABLE"))), walk(false));
	}

	@Test
	void shieldOnShowsTheDescription() throws Exception {
		assertEquals(List.of(List.of(colored("&7#&c&lRD | &r&7Red rules."), colored("&c&lBlue | &r&7Blue rules.")),
				List.of(colored("&7#&a&lRD | &r&7Red rules."), colored("&a&lBlue | &r&7Blue rules."))), walk(true));
	}
}
