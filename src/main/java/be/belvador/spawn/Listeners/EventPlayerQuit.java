/*
 * When DisplayQuitMessage is on, replaces the server's quit broadcast with the configured Quit
 * message, filling %Player%, %ServerName% and %Unique% and turning '&' codes into colors.
 */
package be.belvador.spawn.Listeners;

import be.belvador.spawn.Files.Files;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class EventPlayerQuit implements Listener {
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		
		Player p = e.getPlayer();
		
		if (Files.config.getBoolean("Options.DisplayQuitMessage")) {
				
				String message = Files.config.getString("Messages.Quit");
				message = message.replace("%Player%", p.getName());
				message = message.replace("%ServerName%", Files.config.getString("Options.ServerName"));
				// %Unique% here is the number of players on file plus one.
				message = message.replace("%Unique%", Files.players.getKeys(false).size() + 1 + "");
				message = ChatColor.translateAlternateColorCodes('&', message);
				
				e.setQuitMessage(message);
		}
		
	}
	
}
