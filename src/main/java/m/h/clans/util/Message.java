package m.h.clans.util;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.command.CommandSender;

public class Message {

	/**
	 * Sends one chat line, text followed by usage, that shows hover under the mouse and runs command
	 * when clicked.
	 */
	public static void textRunnable(CommandSender s, String text, String usage, String hover, String command) {
		TextComponent line = new TextComponent(Strings.colorize(text + usage));
		line.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
				new ComponentBuilder(Strings.colorize(hover)).create()));
		line.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, command));
		s.spigot().sendMessage(line);
	}
}
