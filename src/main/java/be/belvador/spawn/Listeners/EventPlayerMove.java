/*
 * Cancels a pending teleport when its player changes position. If the player is in
 * ArrayLists.teleporting and Options.CancelTeleportOnMove is on, a move in X, Y or Z drops the
 * player from that list and sends the TeleportCancelled message with its & codes turned into
 * colour codes.
 */
package be.belvador.spawn.Listeners;

import be.belvador.spawn.Files.Files;
import be.belvador.spawn.Utils.ArrayLists;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class EventPlayerMove implements Listener {
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		
		Player p = e.getPlayer();
		Location from = e.getFrom();
		Location to = e.getTo();
		
		if (ArrayLists.teleporting.contains(p) && Files.config.getBoolean("Options.CancelTeleportOnMove")) {
			// If the player is teleporting and walks away (turning the head doesn't count), cancel the teleport
			
			if (from.getX() != to.getX() || from.getY() != to.getY() || from.getZ() != to.getZ()) {
				// After removal the contains check fails, so later moves send no second message.
				ArrayLists.teleporting.remove(p);
				
				String message = Files.config.getString("Messages.TeleportCancelled");
				message = ChatColor.translateAlternateColorCodes('&', message);
				p.sendMessage(message);
			}
		}
		
	}
	
}
