package be.belvador.spawn.Commands;

import be.belvador.spawn.Files.Files;
import be.belvador.spawn.Spawn;
import be.belvador.spawn.Utils.ArrayLists;
import be.belvador.spawn.Utils.Locations;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * "/spawn" teleports the sender, with an optional delay; "/spawn <player>" teleports someone else
 * at once.
 */
public class CommandSpawn implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        
    	// Check if sender is a player or the console
		
        if(!(sender instanceof Player)) {
        	return false;
        }
        
        // Create a player variable
         
        Player p = (Player) sender;
        
        //*************THE ACTUAL COMMAND*************
        // Check if the player has permission
        
        if (!p.hasPermission("kestrel.spawn.command.spawn")) {
	        // If player doesn't have permissions, do this
	    	
	    	String message = Files.config.getString("Messages.NoPermission");
	    	message = ChatColor.translateAlternateColorCodes('&', message);
	    	p.sendMessage(message);
        	
        	return false;
    	}
        
        // The delayed path runs only when UseDelay is true and DelayInSeconds is above 0; a delay
        // of 0 teleports at once even with UseDelay on.
        if (args.length == 0) {
        	// If you typed "/spawn", do this
		        
        	if (Files.config.getBoolean("Options.UseDelay") && Files.config.getInt("Options.DelayInSeconds") > 0) {
		    	// If the delay is being used, do this
        		if (!ArrayLists.teleporting.contains(p)) {
        			// If you aren't teleporting currently, do the following
        			
        			String message = Files.config.getString("Messages.Delay");
        			message = message.replace("%Delay%", Files.config.getInt("Options.DelayInSeconds") + "");
			    	message = ChatColor.translateAlternateColorCodes('&', message);
			    	p.sendMessage(message);
			    			    	
			    	// The player is added before the task is scheduled, so a second /spawn during
			    	// the wait gets AlreadyTeleporting instead of a second task.
			    	ArrayLists.teleporting.add(p);
			    	
			    	// The delay is in ticks at 20 per second, so DelayInSeconds 5 fires after 100
			    	// ticks. A sync task runs on the main server thread.
			    	Bukkit.getScheduler().scheduleSyncDelayedTask(Spawn.instance, new Runnable() {
			    		
			    		@Override
			    		public void run() {
			    			// Removing the player from ArrayLists.teleporting before this runs
			    			// cancels the teleport.
			    			if (ArrayLists.teleporting.contains(p)) {
			    				// If player is still teleporting, teleport player and remove the player of the teleport list.
			    				p.teleport(Locations.Spawn);
				    			ArrayLists.teleporting.remove(p);
			    			}
			    		}
			    	}, 20 * Files.config.getInt("Options.DelayInSeconds"));
        		} else {
        			// If you are already teleporting, do this.
        			
        			String message = Files.config.getString("Messages.AlreadyTeleporting");
		        	message = ChatColor.translateAlternateColorCodes('&', message);
		        	p.sendMessage(message);
        		}
	    	} else {
	    		// If delay isn't being used, do this
	    		p.teleport(Locations.Spawn);
	    	}	    
		    	
        } else if (!p.hasPermission("kestrel.spawn.command.spawn.others")) {
        	// If player may not teleport others, do this
        	p.sendMessage(ChatColor.translateAlternateColorCodes('&', Files.config.getString("Messages.NoPermission")));
        } else {
        	// If you typed "/spawn {player}", do this
        	
        	if(Bukkit.getServer().getPlayer(args[0]) != null) {
        		// Reached only with arguments and the .others permission; only args[0] is used.
        		Player target = Bukkit.getPlayer(args[0]);
        		target.teleport(Locations.Spawn);

        		String message = Files.config.getString("Messages.TeleportOther");
		        // The online player's name is used here, while the not-found message below echoes
		        // the argument as typed.
		        message = message.replace("%Target%", target.getName());
		        message = ChatColor.translateAlternateColorCodes('&', message);
		        p.sendMessage(message);
        	} else {
        		
				String message = Files.config.getString("Messages.PlayerNotFound");
		        message = message.replace("%Target%", args[0]);
		        message = ChatColor.translateAlternateColorCodes('&', message);
		        p.sendMessage(message);
        	}
        }
        
    	return false;
    }

}
