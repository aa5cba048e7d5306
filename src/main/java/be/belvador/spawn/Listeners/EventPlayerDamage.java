/*
 * Saves players from the void. When Options.SpawnOnVoidDamage is on, void damage to a player is
 * cancelled and the player is teleported to Locations.Spawn; other causes and other entities pass
 * through.
 */
package be.belvador.spawn.Listeners;

import be.belvador.spawn.Files.Files;
import be.belvador.spawn.Utils.Locations;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;

public class EventPlayerDamage implements Listener {
	
	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		
		if (e.getEntity() instanceof Player && e.getCause() == DamageCause.VOID && Files.config.getBoolean("Options.SpawnOnVoidDamage")) {
			// If a player falls into the void, save them and bring them to spawn
			
			Player p = (Player) e.getEntity();
			
			e.setCancelled(true);
			// The spawn is read at each hit, so a newly stored value applies at once.
			p.teleport(Locations.Spawn);
		}
		
	}
	
}
