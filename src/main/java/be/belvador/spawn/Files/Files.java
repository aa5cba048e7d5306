/*
 * Shared static handles to the plugin's three YAML files, built on first use from Spawn.instance.
 */
package be.belvador.spawn.Files;

import be.belvador.spawn.Spawn;

public class Files {
	
	public static PluginFile locations = new PluginFile(Spawn.instance, "Locations.yml");
	public static PluginFile config = new PluginFile(Spawn.instance, "Config.yml");
	public static PluginFile players = new PluginFile(Spawn.instance, "Players.yml");

}
