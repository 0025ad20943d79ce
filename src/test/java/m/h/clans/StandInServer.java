package m.h.clans;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Base of the tests: a fresh stand-in server with a plugins folder, and the data files of the clans
 * Red (tag RD, owner Rob, allied to Blue) and Blue (no tag). Rob, Ann and Amy are in Red, Ben in Blue,
 * anyone else in no clan. Red claimed chunks 0,0 and 1,0, Blue chunk 2,0.
 */
public abstract class StandInServer {

	@TempDir
	public File plugins;
	public final World world = new World("world");

	@BeforeEach
	public void startServer() throws IOException {
		Bukkit.reset();
		Clans.inBuffer.clear();
		write("Clans", "Red:\n  Owner: " + uuid("Rob") + "\n  Tag: RD\n  description: Red rules.\n  Allies: [Blue]\n"
				+ "Blue:\n  Owner: " + uuid("Ben") + "\n  description: Blue rules.\n");
		write("Data", uuid("Ann") + ":\n  Clan: Red\n" + uuid("Amy") + ":\n  Clan: Red\n" + uuid("Rob")
				+ ":\n  Clan: Red\n" + uuid("Ben") + ":\n  Clan: Blue\n");
		write("Claims", "world,0,0: Red\nworld,1,0: Red\nworld,2,0: Blue\n");
	}

	/**
	 * text with its & colour codes as the section-sign codes a player is sent.
	 */
	public static String colored(String text) {
		return text.replace('&', '\u00a7');
	}

	public static UUID uuid(String name) {
		return UUID.nameUUIDFromBytes(name.getBytes());
	}

	/**
	 * Writes <name>.yml into the data folder of Clans.
	 */
	public void write(String name, String yaml) throws IOException {
		new File(plugins, "Clans").mkdirs();
		Files.writeString(new File(plugins, "Clans/" + name + ".yml").toPath(), yaml);
	}

	public void loadClans() throws Exception {
		Bukkit.getPluginManager().loadPlugin(plugins);
	}

	public Location chunk(int x, int z) {
		return new Location(world, x * 16 + 8, 64, z * 16 + 8);
	}

	public Player join(String name, int chunkX, int chunkZ) {
		Player p = new Player(name, chunk(chunkX, chunkZ));
		Bukkit.getOnlinePlayers().add(p);
		return p;
	}

	/**
	 * Advances the server by one run of the land-announcement task.
	 */
	public void second() {
		Bukkit.tick(20);
	}
}
