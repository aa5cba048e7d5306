/*
 * Plugin entry point. On enable it publishes itself in the static instance, writes default spawn,
 * option and message entries into the YAML files when they are absent, and then registers the five
 * listeners and the command executors.
 */
package be.belvador.spawn;

import be.belvador.spawn.Commands.CommandMethumsSpawn;
import be.belvador.spawn.Commands.CommandSetSpawn;
import be.belvador.spawn.Commands.CommandSpawn;
import be.belvador.spawn.Files.Files;
import be.belvador.spawn.Listeners.EventPlayerDamage;
import be.belvador.spawn.Listeners.EventPlayerJoin;
import be.belvador.spawn.Listeners.EventPlayerMove;
import be.belvador.spawn.Listeners.EventPlayerQuit;
import be.belvador.spawn.Listeners.EventPlayerRespawn;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Spawn extends JavaPlugin {
	
	/**
	 * Read by the Files static fields and by the scheduler call in /spawn, so it has to be set
	 * before either runs.
	 */
	public static Spawn instance;
	
	@Override
	public void onEnable() {
		// Must come first: the Files class initializes its PluginFile fields on first access
		// inside registerFiles, and they would otherwise receive a null plugin.
		instance = this;
			
		// Register files, events and commands
		registerFiles();
		// Files are prepared first so the defaults exist before any listener or command reads
		// them.
		registerEvents();
		registerCommands();
			
	}
		
	@Override
	public void onDisable() {
			
	}
	
	private void registerEvents() {
		// Register events
		PluginManager pm = Bukkit.getServer().getPluginManager();
		
		pm.registerEvents(new EventPlayerJoin(), this);
		pm.registerEvents(new EventPlayerQuit(), this);
		pm.registerEvents(new EventPlayerDamage(), this);
		pm.registerEvents(new EventPlayerRespawn(), this);
		pm.registerEvents(new EventPlayerMove(), this);
		
	}
	
	private void registerCommands() {
		getCommand("setspawn").setExecutor(new CommandSetSpawn());
		getCommand("spawn").setExecutor(new CommandSpawn());
		getCommand("methumsspawn").setExecutor(new CommandMethumsSpawn());
		// Both names get their own instance of the same executor, and each must be declared in
		// plugin.yml, or getCommand returns null.
		getCommand("ms").setExecutor(new CommandMethumsSpawn());
	}
	
	private void registerFiles() {
		// Only the section's presence is checked, so a Spawn section with some keys deleted is not
		// refilled.
		if (!Files.locations.contains("Spawn")) {
			// The default spawn is (0, 64, 0) in the first world of the server's world list,
			// facing yaw 0 and pitch 0.
			Files.locations.set("Spawn.WORLD", Bukkit.getWorlds().get(0).getName());
			Files.locations.set("Spawn.X", 0D);
			Files.locations.set("Spawn.Y", 64D);
			Files.locations.set("Spawn.Z", 0D);
			Files.locations.set("Spawn.Yaw", 0);
			Files.locations.set("Spawn.Pitch", 0);

			Files.locations.save();
		}

		// As with Spawn, an existing Options section is left untouched even if single keys are
		// missing.
		if (!Files.config.contains("Options")) {
			Files.config.set("Options.ServerName", "ServerName");
			Files.config.set("Options.SpawnOnJoin", false);
			Files.config.set("Options.DisplayJoinMessage", true);
			Files.config.set("Options.DisplayQuitMessage", true);
			Files.config.set("Options.DisplayNewPlayerMessage", true);
			Files.config.set("Options.UseDelay", false);
			Files.config.set("Options.DelayInSeconds", 0);
			Files.config.set("Options.CancelTeleportOnMove", true);
			Files.config.set("Options.HealOnJoin", false);
			Files.config.set("Options.FeedOnJoin", false);
			Files.config.set("Options.SpawnOnVoidDamage", false);
			Files.config.set("Options.ChangeGamemodeOnJoin", false);
			Files.config.set("Options.Gamemode (0,1,2,3)", 0);
			Files.config.set("Options.ClearInventoryOnJoin", false);
			Files.config.set("Options.RemoveArmorOnJoin", false);

			Files.config.save();
		}

		if (!Files.config.contains("Messages")) {
			Files.config.set("Messages.NewPlayer", "&a>> &7Welcome on &a&l%ServerName%&a, &7%Player%! &8(&a#%Unique%&8)");
			Files.config.set("Messages.Join", "&a>> &7%Player% has joined the game.");
			Files.config.set("Messages.Quit", "&c<< &7%Player% has left the game.");
			Files.config.set("Messages.Delay", "&a>> &7You will be teleported in &a%Delay% &7seconds. Please do not move.");
			Files.config.set("Messages.TeleportOther", "&a>> &7Successfully teleported &a%Target% &7to spawn.");
			Files.config.set("Messages.AlreadyTeleporting", "&a>> &7You are already teleporting.");
			Files.config.set("Messages.NoPermission", "&a>> &7You do not have enough permissions to perform this command.");
			Files.config.set("Messages.PlayerNotFound", "&a>> &7Couldn't find player &a%Target%&7.");
			Files.config.set("Messages.TeleportCancelled", "&a>> &7Your teleportation has been cancelled.");

			Files.config.save();
		}
		
		Files.players.reload();
		
		// Clamps a negative delay such as -3 to 0 and saves it, so /spawn never multiplies a
		// negative value into its tick count.
		if (Files.config.getInt("Options.DelayInSeconds") < 0) {
			Files.config.set("Options.DelayInSeconds", 0);
			Files.config.save();
		}
	}
	
}
