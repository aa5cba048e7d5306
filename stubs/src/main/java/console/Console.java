// Stand-in for the Minecraft server (stubs/): loads the plug-in, then plays the typed lines.
package console;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {

	private final Server server = new Server();
	private final World world = new World("world", 0, 64, 0);
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final CommandSender sender = message -> System.out.println("console <- " + message);
	public final JavaPlugin plugin;

	public Console(File serverFolder) throws ReflectiveOperationException {
		server.getWorlds().add(world);
		Bukkit.setServer(server);
		PluginDescriptionFile description = new PluginDescriptionFile(Console.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(serverFolder, "plugins/" + description.getName()));
		plugin.onEnable();
	}

	public static void main(String[] args) throws IOException, ReflectiveOperationException {
		Console console = new Console(new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			console.run(line);
		}
		console.plugin.onDisable();
	}

	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].startsWith("/")) {
			command(sender, words);
		} else if (words.length > 1 && words[1].startsWith("/")) {
			command(player(words[0]), Arrays.copyOfRange(words, 1, words.length));
		} else if (words[0].equals("wait")) {
			// Time passes only on this line, 20 ticks per waited second and all at once, while a
			// real server ticks in real time.
			server.getScheduler().advance(20 * Long.parseLong(words[1]));
		} else if (words.length > 1) {
			event(words, player(words[1]));
		}
	}

	private void command(CommandSender sender, String[] words) {
		PluginCommand command = plugin.getCommand(words[0].substring(1).toLowerCase());
		if (command == null) {
			System.out.println("Unknown command " + words[0]);
		} else {
			command.execute(sender, words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
		}
	}

	private Player player(String name) {
		// Any line naming a player creates it, keyed ignoring case, even before it joins; a server
		// has no player until one connects.
		return players.computeIfAbsent(name.toLowerCase(), key -> new Player(name, world.getSpawnLocation()));
	}

	private void event(String[] words, Player player) {
		switch (words[0]) {
		case "join":
			server.getOnlinePlayers().add(player);
			PlayerJoinEvent join = new PlayerJoinEvent(player, player.getName() + " joined the game");
			server.getPluginManager().callEvent(join);
			System.out.println(join.getJoinMessage());
			break;
		case "quit":
			server.getOnlinePlayers().remove(player);
			PlayerQuitEvent quit = new PlayerQuitEvent(player, player.getName() + " left the game");
			server.getPluginManager().callEvent(quit);
			System.out.println(quit.getQuitMessage());
			break;
		case "op":
			player.setOp(true);
			break;
		case "grant":
			player.addPermission(words[2]);
			break;
		case "move":
			Location from = player.getLocation();
			Location to = new Location(from.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]),
					Double.parseDouble(words[4]), from.getYaw(), from.getPitch());
			// The move is applied whatever the listeners did: this event cannot be cancelled or
			// redirected, unlike Bukkit's, which a server honours.
			server.getPluginManager().callEvent(new PlayerMoveEvent(player, from, to));
			player.teleport(to);
			break;
		case "damage":
			EntityDamageEvent damage = new EntityDamageEvent(player, EntityDamageEvent.DamageCause.valueOf(words[2].toUpperCase()));
			server.getPluginManager().callEvent(damage);
			if (!damage.isCancelled()) {
				System.out.println(player.getName() + " takes " + damage.getCause() + " damage");
			}
			break;
		case "respawn":
			// As a server does, after the listeners
			PlayerRespawnEvent respawn = new PlayerRespawnEvent(player, world.getSpawnLocation());
			server.getPluginManager().callEvent(respawn);
			player.teleport(respawn.getRespawnLocation());
			break;
		default:
			System.out.println("Unknown line " + words[0]);
		}
	}

}
