/*
 * Handles the plugin's info command and ignores any sender that is not a player. With no arguments
 * every player sees the server, author and version lines. With arguments, only holders of the
 * kestrelsspawn permission can list the help or reload the three YAML files and the cached spawn
 * location; everyone else gets the configured no-permission message.
 */
package be.belvador.spawn.Commands;

import be.belvador.spawn.Files.Files;
import be.belvador.spawn.Spawn;
import be.belvador.spawn.Utils.Chat;
import be.belvador.spawn.Utils.Locations;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;

public class CommandMethumsSpawn implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(!(sender instanceof Player)) {
			return false;
		} 
		
		Player p = (Player) sender;
		
		if(args.length == 0) {
			// The version is read from the plugin's description, so it matches the plugin.yml the
			// plugin was loaded with.
			PluginDescriptionFile pdf = Spawn.instance.getDescription();
			
			Chat.normal(p, "Server", "This server is running Kestrels' Spawn.");
			Chat.sec(p, "Author", "Kestrel");
			Chat.sec(p, "Version", pdf.getVersion());
		} else {
			if(p.hasPermission("kestrel.spawn.command.kestrelsspawn")) {
		
				if(args[0].equalsIgnoreCase("Help")) {
				    Chat.normal(p, "KestrelsSpawn", "Help Page 1/1.");
				    Chat.sec(p, "Help", "Shows all the commands.");
				    Chat.sec(p, "Reload", "Reload the .yml files.");
				} else if(args[0].equalsIgnoreCase("Reload")) {
					Files.players.reload();
					Files.locations.reload();
					Files.config.reload();
					// Runs after the file reloads so the cached spawn is rebuilt from the freshly
					// read Locations file.
					Locations.load();
					
					// A hand-edited negative delay such as -5 is clamped to 0 and written back, as
					// at startup.
					if (Files.config.getInt("Options.DelayInSeconds") < 0) {
						Files.config.set("Options.DelayInSeconds", 0);
						Files.config.save();
					}
					
					Chat.normal(p, "Server", "Successfully reloaded all the files.");
				} else {
					Chat.normal(p, "Error", "This is not a valid argument.");
				}
		    
		    } else {
		    	// If player doesn't have permissions, do this
		    	
		    	String message = Files.config.getString("Messages.NoPermission");
		    	message = ChatColor.translateAlternateColorCodes('&', message);
		    	p.sendMessage(message);
			}
		}
		
		return false;
		
	}

}
