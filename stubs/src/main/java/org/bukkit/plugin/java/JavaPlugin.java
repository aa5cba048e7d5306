// Stand-in for the Bukkit API (stubs/).
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private PluginDescriptionFile description;
	private File dataFolder;

	// Called by the console as it loads the plug-in
	public final void init(PluginDescriptionFile description, File dataFolder) {
		this.description = description;
		this.dataFolder = dataFolder;
		for (String name : description.getCommands().keySet()) {
			commands.put(name, new PluginCommand());
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public PluginCommand getCommand(String name) {
		// Exact plugin.yml names only; Bukkit's lowercases the name and also finds aliases.
		return commands.get(name);
	}

}
