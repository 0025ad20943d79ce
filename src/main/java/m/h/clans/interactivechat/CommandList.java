/*
 * Sends the clan plugin's help lines, teleport shortcuts, page links and an online-clanmates
 * notice to a command sender. Most methods hand a fixed usage line, a description and the caller's
 * Command string to Message.textRunnable. tptoHQ, tptoRally, tptoVault, nextPage and backPage
 * build BungeeCord chat components themselves and attach Command as a RUN_COMMAND click action.
 * sendOnline reads clan membership from the Data config and lists the sender's online clanmates.
 * The class has no fields, so each call is independent and callers decide which lines to send and
 * in what order.
 */
package m.h.clans.interactivechat;

import m.h.clans.Clans;
import m.h.clans.util.Message;
import m.h.clans.util.Strings;
import m.h.clans.yml.Config;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * All members are static and keep no state, so a help page is just a series of calls from the
 * caller, each with the Command string that line should carry.
 */
public class CommandList {

	/**
	 * Every help method here has the same shape: an empty first argument, a usage line with
	 * &-style colour codes, a description, and Command, all passed to Message.textRunnable. The
	 * command string comes only from the caller, so editing the usage text changes what is
	 * displayed but not what Command contains.
	 */
	public static void accept(CommandSender s, String Command) {
		Message.textRunnable(s, "", "&3|&7> &3/clan &7accept &3[clanname]",
				"&3Accept an invite to a clan.", Command);
	}

	/**
	 * The short alias comes after "&8|", so both spellings of the subcommand appear on one help
	 * line.
	 */
	public static void chat(CommandSender s, String Command) {
		Message.textRunnable(s, "", "&3|&7> &3/clan &7chat &8|&7 c", 
				"&3Toggle clan/ally/global chat.", Command);
	}

	public static void rank(CommandSender s, String Command) {
		Message.textRunnable(s, "", "&3|&7> &3/clan &7rank",
				"&3Show your clan rank.", Command);
	}

	public static void deinvite(CommandSender s, String Command) {
		Message.textRunnable(s, "", "&3|&7> &3/clan &7deinvite &3[playername]", 
				"&3Cancel a pending invite request.", Command);
	}

	public static void demote(CommandSender s, String Command) {
		Message.textRunnable(s, "", "&3|&7> &3/clan &7demote &3[playername]",  
				"&3Demote a high ranking member.", Command);
	}

	public static void info(CommandSender s, String Command) {
		Message.textRunnable(s, "", "&3|&7> &3/clan &7info &8|&7 i", 
				"&3View your clan information.", Command);
	}

	public static void invite(CommandSender s, String Command) {
		Message.textRunnable(s, "", "&3|&7> &3/clan &7invite &3[playername]",
				"&3Invite an online player to your clan.", Command);
	}

	public static void kick(CommandSender s, String Command) {
		Message.textRunnable(s, "", "&3|&7> &3/clan &7kick &3[playername]", 
				"&3Kick an online player from your clan.", Command);
	}

	public static void hq(CommandSender s, String Command) {
		Message.textRunnable(s, "", "&3|&7> &3/clan &7hq", "&3Teleport to your clans HQ.",
				Command);
	}

	public static void sethq(CommandSender s, String Command) {
		Message.textRunnable(s, "", "&3|&7> &3/clan &7sethq", "&3Set your clans HQ.",
				Command);
	}

	public static void vault(CommandSender s, String Command) {
		Message.textRunnable(s, "", "&3|&7> &3/clan &7vault", "&3Open your clans private vault.",
				Command);
	}

	public static void setvault(CommandSender s, String Command) {
		Message.textRunnable(s, "", "&3|&7> &3/clan &7setvault", "&3Set your clans Vault.",
				Command);
	}

	public static void rally(CommandSender s, String Command) {
		Message.textRunnable(s, "", "&3|&7> &3/clan &7rally", "&3Teleport to your clans rally point.",
				Command);
	}

	public static void setrally(CommandSender s, String Command) {
		Message.textRunnable(s, "", "&3|&7> &3/clan &7setrally", "&3Set your clans rally point.",
				Command);
	}

	public static void claim(CommandSender s, String Command) {
		Message.textRunnable(s, "", "&3|&7> &3/clan &7claim", "&3Claim the chunk you stand in.",
				Command);
	}

	public static void unclaim(CommandSender s, String Command) {
		Message.textRunnable(s, "", "&3|&7> &3/clan &7unclaim", "&3Unclaim the chunk you stand in.",
				Command);
	}

	public static void unclaimall(CommandSender s, String Command) {
		Message.textRunnable(s, "", "&3|&7> &3/clan &7unclaimall", "&3Unclaim ALL of your clans claimed land.",
				Command);
	}

	/**
	 * The description contains "\n" breaks, so it is one string holding three lines: the summary,
	 * the owner warning and the recommendation. The warning is display text only and does nothing
	 * here.
	 */
	public static void leave(CommandSender s, String Command) {
		Message.textRunnable(s, "", "&3|&7> &3/clan &7leave",
				"&3Leave your current clan.\n&4WARNING: Leaving as owner will disband the clan.\n&6Reccomended: If owner, pass ownership before dismissal.",
				Command);
	}

	/**
	 * The rank name is read from Strings.getClanModerator() on each call, so the description
	 * always uses whatever name that method returns.
	 */
	public static void promote(CommandSender s, String Command) {
		Message.textRunnable(s, "", "&3|&7> &3/clan &7promote &3[playername]", 
				"&3Promote an online player to a clan " + Strings.getClanModerator(), Command);
	}

	/**
	 * The admin rank name goes into both the usage line and the description. For example, if
	 * getClanAdmin() returns "Admin", the usage line ends in "&bAdmin" and the description reads
	 * "...to a clan Admin.".
	 */
	public static void promoteAdmin(CommandSender s, String Command) {
		Message.textRunnable(s, "", "&3|&7> &3/clan &7promote &3[playername] &b" + Strings.getClanAdmin(), 
				"&3Promote an online player to a clan " + Strings.getClanAdmin() + ".", Command);
	}

	public static void friendly(CommandSender s, String Command) {
		Message.textRunnable(s, "", "&3|&7> &3/clan &cff&f,&cfriendlyfire", 
				"&3Toggle friendly fire for your clan.", Command);
	}

	/**
	 * The plural is built by lowercasing getClanMember() and adding "s". For example, "Member"
	 * becomes "members", which is shown in green next to the red "players" option.
	 */
	public static void track(CommandSender s, String Command) {
		Message.textRunnable(s, "",
				"&3|&7> &3/clan &6track &a" + Strings.getClanMember().toLowerCase() + "s&f,&cplayers",
				"&3Track clan members or other players.", Command);
	}

	public static void passowner(CommandSender s, String Command) {
		Message.textRunnable(s, "", "&3|&7> &3/clan &7passowner &3[playername]", 
				"&3Pass ownership of the clan to another online player.", Command);
	}

	public static void create(CommandSender s, String Command) {
		Message.textRunnable(s, "", "&3|&7> &3/clan &7create &3[clanname]", "&3Create a clan.", Command);
	}

	public static void ally(CommandSender s, String Command) {
		Message.textRunnable(s, "", "&3|&7> &3/clan &7ally &3[clanname]", 
				"&3Accept or make a request to ally another clan.", Command);
	}

	public static void remAlly(CommandSender s, String Command) {
		Message.textRunnable(s, "", "&3|&7> &3/clan &7enemy &3[clanname]", 
				"&cRemove or deny an alliance with another clan.", Command);
	}

	public static void tag(CommandSender s, String Command) {
		Message.textRunnable(s, "", "&3|&7> &3/clan &7tag &3[tag]", 
				"&3Add a disguise tag to your clan.", Command);
	}

	public static void desc(CommandSender s, String Command) {
		Message.textRunnable(s, "", "&3|&7> &3/clan &7desc &8| &7description &3[description]", 
				"&3Give information about your clan.", Command);
	}

	public static void roster(CommandSender s, String Command) {
		Message.textRunnable(s, "", "&3|&7> &3/clan &7roster &8|&7 list", 
				"&3View the list of all currently made clans.", Command);
	}

	public static void top(CommandSender s, String Command) {
		// The size is read from the plugin config on every call. If "Clans.Top-Clan-List-Size" is
		// absent and has no default, Bukkit's getInt yields 0 and the text reads "top 0 clans".
		final int size = Clans.getInstance().getConfig().getInt("Clans.Top-Clan-List-Size");
		Message.textRunnable(s, "", "&3|&7> &3/clan &7top", 
				"&3View the list of the top " + size + " clans.", Command);
	}

	/**
	 * This is the same subcommand and alias as info, with a clan name argument added. Callers
	 * choose which of the two lines to show.
	 */
	public static void infoOther(CommandSender s, String Command) {
		Message.textRunnable(s, "", "&3|&7> &3/clan &7info &8|&7 i &3[clanname]", 
				"&3View the information of another clan on the server.", Command);
	}

	public static void plugin(CommandSender s, String Command) {
		Message.textRunnable(s, "", "&3|&7> &3/clan &7plugin", "&bInfo.", Command);
	}

	public static void nicknamereset(CommandSender s, String Command) {
		Message.textRunnable(s, "", "&3|&7> &3/clan &7nickname &3reset", 
				"&bChange or reset your nickname for clan chat.", Command);
	}

	public static void nickname(CommandSender s, String Command) {
		Message.textRunnable(s, "", "&3|&7> &3/clan &7nickname &3[nickname]", 
				"&bChange or reset your nickname for clan chat.", Command);
	}

	public static void classInfo(CommandSender s, String Command) {
		Message.textRunnable(s, "", "&3|&7> &3/clan &7profession &aprogress", 
				"&bGives you information on your profession progress.", Command);
	}

	public static void clanClass(CommandSender s, String Command) {
		Message.textRunnable(s, "", "&3|&7> &3/clan &7class &a[classname]",
				"&bAllows you to change your clan class.", Command);
	}

	public static void classInfoHow(CommandSender s, String Command) {
		Message.textRunnable(s, "", "&3|&7> &3/clan &aprofession", "&bGives information on all clan professions.",
				Command);
	}

	public static void wb(CommandSender s, String Command) {
		Message.textRunnable(s, "", "&3|&7> &3/clan &6workbench&f,&6wb&f,&6w", 
				"&bPortable workbench for the 'Engineer' profession.", Command);
	}

	public static void bank(CommandSender s, String Command) {
		Message.textRunnable(s, "", "&3|&7> &3/clan &6&obank&f &7deposit&f,&6withdraw &a[amount]",
				"&bPortable workbench for the 'Engineer' profession.", Command);
	}

	public static void boom(CommandSender s, String Command) {
		Message.textRunnable(s, "", "&3|&7> &3/clan &cgo&f,&cboom", 
				"&bPersonal boost command for the 'Expolosives Expert' Class.", Command);
	}

	/**
	 * Builds the line "HQ: set (Click)" from three components. The hover and click events are set
	 * only on the " (Click)" child, so only that part reacts to the mouse, and clicking it runs
	 * Command as RUN_COMMAND.
	 */
	public static void tptoHQ(CommandSender s, String Command) {
		TextComponent HQ = new TextComponent(ChatColor.GREEN + "HQ: ");
		TextComponent set = new TextComponent(ChatColor.GRAY + "set");

		TextComponent click = new TextComponent(Strings.colorize(" &3(&bClick&3)"));
		HQ.addExtra(set);
		HQ.addExtra(click);
		click.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
				new ComponentBuilder(Strings.colorize("&3Click to teleport to 'HQ'.")).create()));
		click.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, Command));
		s.spigot().sendMessage(HQ);
	}

	/**
	 * This mirrors tptoHQ with the label "Rally". The three teleport builders share this layout,
	 * so a change to one usually belongs in all three.
	 */
	public static void tptoRally(CommandSender s, String Command) {
		TextComponent rally = new TextComponent(ChatColor.GREEN + "Rally: ");
		TextComponent set = new TextComponent(ChatColor.GRAY + "set");

		TextComponent click = new TextComponent(Strings.colorize(" &3(&bClick&3)"));
		rally.addExtra(set);
		rally.addExtra(click);
		click.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
				new ComponentBuilder(Strings.colorize("&3Click to teleport to 'Rally'.")).create()));
		click.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, Command));
		s.spigot().sendMessage(rally);
	}

	/**
	 * The same layout as tptoHQ, labelled "Vault". The hover text calls it a teleport, but what
	 * actually runs is whatever Command the caller passes.
	 */
	public static void tptoVault(CommandSender s, String Command) {
		TextComponent vault = new TextComponent(ChatColor.GREEN + "Vault: ");
		TextComponent set = new TextComponent(ChatColor.GRAY + "set");

		TextComponent click = new TextComponent(Strings.colorize(" &3(&bClick&3)"));
		vault.addExtra(set);
		vault.addExtra(click);
		click.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
				new ComponentBuilder(Strings.colorize("&3Click to teleport to 'Vault'.")).create()));
		click.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, Command));
		s.spigot().sendMessage(vault);
	}


	/**
	 * The uuid argument is used only to look up the sender's clan, while the sender is excluded
	 * from the list by name. Nothing is sent unless at least one other online player has the same
	 * clan value.
	 */
	public static void sendOnline(CommandSender s, String uuid) {
		// Each call loads the Data config again, where a player's clan is stored under the key
		// "<uuid>.Clan".
		FileConfiguration data = new Config("Data").getConfig();
		String team = data.getString(uuid + ".Clan");

		StringBuilder builder = new StringBuilder();

		// Each online player's clan entry is compared to the sender's. When team is null, no
		// player can match, so a sender without a clan gets no output.
		for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
			// players without a clan have no ".Clan" entry
			if (team != null && team.equals(data.getString(onlinePlayer.getUniqueId() + ".Clan"))) {
				// The sender's own entry always matches team, so this name check is what keeps the
				// sender off their own list.
				if (!onlinePlayer.getName().equals(s.getName())) {
					// A separator is added only before the second and later names. For example,
					// clanmates P1 and P2 produce "P1&7, P2", and a single clanmate produces just
					// "P1".
					if (builder.length() > 0) {
						builder.append("&7, ");
					}
					builder.append(onlinePlayer.getDisplayName());
				}
			}
		}
		// An empty builder means no other clanmate is online, and in that case neither the heading
		// nor the list is sent.
		if (builder.length() > 0) {
			s.sendMessage(ChatColor.GOLD + "You have clan members online.");
			s.sendMessage(Strings.colorize(builder.toString()));
		}
	}

	/**
	 * The whole "Next Page >> " text is one clickable component. Clicking it runs Command as
	 * given, so the caller must pass the full command text for the target page.
	 */
	public static void nextPage(CommandSender sender, String Command) {
		TextComponent click = new TextComponent(ChatColor.AQUA + "Next Page >> ");
		click.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
				new ComponentBuilder(Strings.colorize("&bClick to view the next page.")).create()));
		click.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, Command));
		sender.spigot().sendMessage(click);
	}
	
	/**
	 * This mirrors nextPage with "Previous Page << " text and a matching hover hint. The caller
	 * supplies the command for the earlier page.
	 */
	public static void backPage(CommandSender sender, String Command) {
		TextComponent click = new TextComponent(ChatColor.AQUA + "Previous Page << ");
		click.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
				new ComponentBuilder(Strings.colorize("&bClick to view the previous page.")).create()));
		click.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, Command));
		sender.spigot().sendMessage(click);
	}
}
