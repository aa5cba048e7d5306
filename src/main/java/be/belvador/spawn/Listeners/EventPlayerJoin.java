/*
 * Decides on join whether the player is new by looking for their UUID as a key in the players
 * file. New players get the new-player or plain join message and are sent to spawn. Returning
 * players get the join message plus whichever join options are switched on. In both cases the name
 * is then stored under the UUID and saved, so the next join counts as returning.
 */
package be.belvador.spawn.Listeners;

import be.belvador.spawn.Files.Files;
import be.belvador.spawn.Utils.Locations;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class EventPlayerJoin implements Listener {
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		
		Player p = e.getPlayer();
		
		String UUID = p.getUniqueId().toString();
		
		// The UUID key only appears once the save at the end of this handler has run, so a player
		// is new for exactly one join.
		if (!Files.players.contains(UUID)) {
			// If the player is new, do the following:
			
			if (Files.config.getBoolean("Options.DisplayNewPlayerMessage")) {
				
				String message = Files.config.getString("Messages.NewPlayer");
				message = message.replace("%Player%", p.getName());
				message = message.replace("%ServerName%", Files.config.getString("Options.ServerName"));
				// Counted before this player is saved, so with 4 players on file a newcomer's
				// %Unique% becomes 5.
				message = message.replace("%Unique%", Files.players.getKeys(false).size() + 1 + "");
				message = ChatColor.translateAlternateColorCodes('&', message);
				
				e.setJoinMessage(message);
			} else if (Files.config.getBoolean("Options.DisplayJoinMessage")) {
				
				// If neither display option is on, the join message is not replaced and the
				// server's default stays.
				String message = Files.config.getString("Messages.Join");
				message = message.replace("%Player%", p.getName());
				message = message.replace("%ServerName%", Files.config.getString("Options.ServerName"));
				message = message.replace("%Unique%", Files.players.getKeys(false).size() + 1 + "");
				message = ChatColor.translateAlternateColorCodes('&', message);
				
				e.setJoinMessage(message);
			}
			
			// After displaying the new player message, teleport the player.
			p.teleport(Locations.Spawn);
			
		} else {
			// If the player isn't new, do this
			
			if (Files.config.getBoolean("Options.DisplayJoinMessage")) {
				
				String message = Files.config.getString("Messages.Join");
				message = message.replace("%Player%", p.getName());
				message = message.replace("%ServerName%", Files.config.getString("Options.ServerName"));
				message = message.replace("%Unique%", Files.players.getKeys(false).size() + 1 + "");
				message = ChatColor.translateAlternateColorCodes('&', message);
				
				e.setJoinMessage(message);
			}
			
			// After setting the custom message, it's time to check what the options below are
			
			if (Files.config.getBoolean("Options.SpawnOnJoin")) {
				// Unlike new players, returning players only go to spawn when SpawnOnJoin is
				// enabled.
				p.teleport(Locations.Spawn);
			}
			
			if (Files.config.getBoolean("Options.HealOnJoin")) {
				// 20.0 is the default maximum health and 20 a full food bar.
				p.setHealth(20.0);
			}
			
			if (Files.config.getBoolean("Options.FeedOnJoin")) {
				p.setFoodLevel(20);
			}
			
			if (Files.config.getBoolean("Options.ChangeGamemodeOnJoin")) {
				// Maps 0 to survival, 1 to creative, 2 to adventure and 3 to spectator, reading
				// the option again for each check.
				if (Files.config.getInt("Options.Gamemode (0,1,2,3)") == 0) {
					p.setGameMode(GameMode.SURVIVAL);
				} else if (Files.config.getInt("Options.Gamemode (0,1,2,3)") == 1) {
					p.setGameMode(GameMode.CREATIVE);
				} else if (Files.config.getInt("Options.Gamemode (0,1,2,3)") == 2) {
					p.setGameMode(GameMode.ADVENTURE);
				} else if (Files.config.getInt("Options.Gamemode (0,1,2,3)") == 3) {
					p.setGameMode(GameMode.SPECTATOR);
				} else {
					// If the value is anything else than 0-3, it will change it to 0 and give them survival mode.
					Files.config.set("Options.Gamemode (0,1,2,3)", 0);
					// An out-of-range value such as 7 is written back as 0, so later joins take
					// the survival branch directly.
					Files.config.save();
					p.setGameMode(GameMode.SURVIVAL);
				}
			}
			
			if (Files.config.getBoolean("Options.ClearInventoryOnJoin")) {
				p.getInventory().clear();
			}
			
			if (Files.config.getBoolean("Options.RemoveArmorOnJoin")) {
				p.getInventory().setArmorContents(null);
			}

		}
		
		// Now everything's done, add the player to the players file.
		
		Files.players.set(UUID + ".Name", p.getName());
		// The name is rewritten on every join, so a renamed player's new name replaces the old one
		// under the same UUID.
		Files.players.save();
		
	}
	
}
