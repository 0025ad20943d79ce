package m.h.clans;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class ClansTest extends StandInServer {

	@Test
	void startedTaskAnnouncesClanLand() throws Exception {
		loadClans();
		Player ann = join("Ann", 0, 0);
		second();
		assertEquals(List.of("\u00a77#\u00a7a\u00a7lRD | \u00a7r\u00a77Red rules."), ann.titles);
	}

	@Test
	void raidsEnabledWithShieldOffAnnouncesRaidable() throws Exception {
		write("config", "Clans:\n  Prefix: ''\nRaids:\n  Enabled: true\n  Shield: false\n");
		loadClans();
		Player ann = join("Ann", 0, 0);
		second();
		assertEquals(List.of("\u00a7a\u00a7lRed | \u00a7r\u00a74\u00a7lRAIDABLE"), ann.titles);
	}
}
