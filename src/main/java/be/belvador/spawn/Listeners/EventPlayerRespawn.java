/*
 * Sets each respawn location to the cached spawn, in place of the location the server chose.
 */
package be.belvador.spawn.Listeners;

import be.belvador.spawn.Utils.Locations;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

public class EventPlayerRespawn implements Listener {
	
	@EventHandler
    public void onRespawn(PlayerRespawnEvent e)  {

        e.setRespawnLocation(Locations.Spawn);
    }
	
}
