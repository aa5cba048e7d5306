// Stand-in for the Bukkit API (stubs/).
package org.bukkit;

public class World {

	private final String name;
	private final Location spawnLocation;

	public World(String name, double x, double y, double z) {
		this.name = name;
		spawnLocation = new Location(this, x, y, z, 0, 0);
	}

	public String getName() {
		return name;
	}

	/**
	 * Fixed at creation, unlike a Bukkit world's settable spawn.
	 */
	public Location getSpawnLocation() {
		return spawnLocation;
	}

}
