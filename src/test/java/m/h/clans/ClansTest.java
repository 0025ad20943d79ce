/*
 * Checks that loading Clans alone starts the land task: one second later Ann of Red, in Red's
 * chunk 0,0, has Red's green title.
 */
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
		assertEquals(List.of(colored("&7#&a&lRD | &r&7Red rules.")), ann.titles);
	}
}
