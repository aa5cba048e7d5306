package be.belvador.spawn.Commands;

import be.belvador.spawn.Files.Files;
import be.belvador.spawn.Utils.Chat;
import be.belvador.spawn.Utils.Locations;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Stores the sender's current position as the spawn point.
 */
public class CommandSetSpawn implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        
    	// Check if sender is a player or the console
		
        if(!(sender instanceof Player)) {
        	return false;
        }
        
        // Create a player variable
         
        Player p = (Player) sender;
        
        //*************THE ACTUAL COMMAND*************
        
        if (!p.hasPermission("kestrel.spawn.command.setspawn")) {
	        // If player doesn't have permissions, do this
	    	
	    	String message = Files.config.getString("Messages.NoPermission");
	    	message = ChatColor.translateAlternateColorCodes('&', message);
	    	p.sendMessage(message);
        	
        	return false;
    	}
        
        // Only the bare command sets the spawn; with arguments it does nothing after the
        // permission check.
        if(args.length == 0) {
	        	
	        // Set the locations and save them
        	
			Files.locations.set("Spawn.WORLD", p.getWorld().getName());
			// These keys match the defaults written in Spawn.registerFiles.
			Files.locations.set("Spawn.X", p.getLocation().getX());
			Files.locations.set("Spawn.Y", p.getLocation().getY());
			Files.locations.set("Spawn.Z", p.getLocation().getZ());
			Files.locations.set("Spawn.Yaw", p.getLocation().getYaw());
			Files.locations.set("Spawn.Pitch", p.getLocation().getPitch());
			
			// Saved before Locations.load() so that Locations.Spawn, used by /spawn and respawns,
			// reflects the new point right away.
			Files.locations.save();
			Locations.load();
				
			// A normal chat with the player showing them all the beautiful locations
			
			Chat.normal(p, "Locations", "Location for §aSPAWN §7has been set.");
			// Appending "" turns each number into the String that Chat.sec takes.
			Chat.sec(p, "World", p.getWorld().getName() + "");
			Chat.sec(p, "X", p.getLocation().getX() + "");
			Chat.sec(p, "Y", p.getLocation().getY() + "");
			Chat.sec(p, "Z", p.getLocation().getZ() + "");
			Chat.sec(p, "Yaw", p.getLocation().getYaw() + "");
			Chat.sec(p, "Pitch", p.getLocation().getPitch() + "");
        }
        
    	return false;
    }

}
