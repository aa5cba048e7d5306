/*
 * Keeps a YAML configuration tied to one file in the plug-in's data folder and loads it as soon as
 * it is built. Read and write failures are printed, not thrown.
 */
package be.belvador.spawn.Files;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginFile extends YamlConfiguration {
	
	private File file;
	
	public PluginFile(JavaPlugin plugin, String fileName) {
		file = new File(plugin.getDataFolder(), fileName);
		
		reload();
	}
	
	public void reload() {
		// Create the file and its folder if they don't exist yet, then read it
		
		try {
			file.getParentFile().mkdirs();
			// Leaves an existing file as it is, so only a first run loads an empty one.
			file.createNewFile();
			load(file);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
	}
	
	public void save() {
		try {
			save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
