package server;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * Stand-in for a server start with Clans in ./plugins: two players join, Bob walks into the land
 * of the clan Red and out again while the task that Clans started runs, and each player's screen
 * is printed.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		File folder = new File("plugins/Clans");
		folder.mkdirs();
		UUID ann = UUID.nameUUIDFromBytes("Ann".getBytes());
		Files.writeString(new File(folder, "Clans.yml").toPath(),
				"Red:\n  Owner: " + ann + "\n  Tag: RD\n  description: Red rules.\n  Allies: []\n");
		Files.writeString(new File(folder, "Data.yml").toPath(), ann + ":\n  Clan: Red\n");
		Files.writeString(new File(folder, "Claims.yml").toPath(), "world,10,10: Red\n");
		Bukkit.getPluginManager().loadPlugin(new File("plugins"));

		World world = new World("world");
		Player annPlayer = new Player("Ann", new Location(world, 0, 64, 0));
		Player bob = new Player("Bob", new Location(world, 1000, 64, 1000));
		Bukkit.getOnlinePlayers().add(annPlayer);
		Bukkit.getOnlinePlayers().add(bob);
		Bukkit.tick(20);
		bob.teleport(new Location(world, 168, 64, 168));
		Bukkit.tick(20);
		bob.teleport(new Location(world, 1000, 64, 1000));
		Bukkit.tick(20);

		for (Player p : Bukkit.getOnlinePlayers()) {
			System.out.println(p.getName() + ":");
			p.titles.forEach(title -> System.out.println("  title   " + plain(title)));
			p.messages.forEach(message -> System.out.println("  message " + plain(message)));
			for (BaseComponent line : p.spigot().received) {
				System.out.println("  line    " + plain(line.toPlainText()));
			}
		}
	}

	/**
	 * The text without its section-sign colour codes, as a player reads it.
	 */
	private static String plain(String text) {
		return text.replaceAll("\u00a7.", "");
	}
}
