/*
 * Tests the clickable chat lines of CommandList by reading the components Ann receives: their
 * plain text, the text shown on hover and the command run on click. Help entries are single
 * components, while teleport links carry the clickable part as their second extra component. The
 * last test checks the online-clanmate notice, sent as plain messages.
 */
package m.h.clans.interactivechat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import m.h.clans.StandInServer;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.hover.content.Text;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandListTest extends StandInServer {

	/**
	 * Ann of Red, rejoined before each test in unclaimed chunk 50,50.
	 */
	private Player ann;

	@BeforeEach
	void load() throws Exception {
		loadClans();
		ann = join("Ann", 50, 50);
	}

	private BaseComponent line(int index) {
		return ann.spigot().received.get(index);
	}

	/**
	 * Takes the hover's first content, a Text wrapping components, and flattens it; a line without
	 * hover throws.
	 */
	private static String hover(BaseComponent component) {
		return BaseComponent.toPlainText((BaseComponent[]) ((Text) component.getHoverEvent().getContents().get(0)).getValue());
	}

	@Test
	void helpEntriesShowUsageAndDescriptionAndRunTheCommand() {
		CommandList.accept(ann, "/clan accept");
		// Only accept is given a command here; the rest get an empty string yet each still sends
		// one line, five in all.
		CommandList.promote(ann, "");
		CommandList.promoteAdmin(ann, "");
		CommandList.track(ann, "");
		CommandList.top(ann, "");
		assertEquals(5, ann.spigot().received.size());
		assertEquals(colored("&3|&7> &3/clan &7accept &3[clanname]"), line(0).toPlainText());
		assertEquals(colored("&3Accept an invite to a clan."), hover(line(0)));
		assertEquals("/clan accept", line(0).getClickEvent().getValue());
		assertEquals(colored("&3Promote an online player to a clan Moderator"), hover(line(1)));
		assertEquals(colored("&3|&7> &3/clan &7promote &3[playername] &bAdmin"), line(2).toPlainText());
		assertEquals(colored("&3|&7> &3/clan &6track &amembers&f,&cplayers"), line(3).toPlainText());
		assertEquals(colored("&3View the list of the top 10 clans."), hover(line(4)));
	}

	@Test
	void teleportLinksSendOnlyTheirOwnColouredClickableLine() {
		CommandList.tptoHQ(ann, "/clan hq");
		CommandList.tptoRally(ann, "/clan rally");
		CommandList.tptoVault(ann, "/clan vault");
		assertEquals(3, ann.spigot().received.size());
		// Colour codes are stripped so only the words count.
		assertEquals("HQ: set (Click)", line(0).toPlainText().replaceAll("\u00a7.", ""));
		assertEquals("/clan vault", line(2).getExtra().get(1).getClickEvent().getValue());
		BaseComponent click = line(0).getExtra().get(1);
		assertEquals(colored("&3Click to teleport to 'HQ'."), hover(click));
		assertEquals("/clan hq", click.getClickEvent().getValue());
	}

	@Test
	void pageLinksRunTheCommandGiven() {
		CommandList.nextPage(ann, "/clan roster 2");
		CommandList.backPage(ann, "/clan roster 1");
		assertEquals(2, ann.spigot().received.size());
		assertEquals(colored("&bClick to view the next page."), hover(line(0)));
		assertEquals("/clan roster 2", line(0).getClickEvent().getValue());
		assertEquals("/clan roster 1", line(1).getClickEvent().getValue());
	}

	@Test
	void sendOnlineTellsOnlyAPlayerWithAClanmateOnlineOnceAndListsThem() {
		// Amy and Rob share Red with Ann, Sam has no clan and Ben is alone in Blue.
		join("Amy", 50, 50);
		Player sam = join("Sam", 50, 50);
		join("Rob", 50, 50);
		Player ben = join("Ben", 50, 50);
		for (Player p : List.of(ann, sam, ben)) {
			// Each player passes their own UUID as text.
			CommandList.sendOnline(p, p.getUniqueId().toString());
		}
		// Only Ann is told, once; the list leaves her out and has Amy before Rob, as they joined.
		assertEquals(List.of(colored("&6You have clan members online."), colored("Amy&7, Rob")), ann.messages);
		assertEquals(List.of(), sam.messages);
		assertEquals(List.of(), ben.messages);
	}
}
