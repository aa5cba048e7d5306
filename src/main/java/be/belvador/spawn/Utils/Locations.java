/*
 * Caches the spawn point from the locations config in static fields, filled on first class use and
 * refreshed by each load call, which resolves the world by name and then builds the Location.
 */
package be.belvador.spawn.Utils;

import be.belvador.spawn.Files.Files;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

public class Locations {

    public static String spawnWorldName;
    public static double spawnX;
    public static double spawnY;
    public static double spawnZ;
    public static int spawnYaw;
    public static int spawnPitch;
    public static World spawnWORLD;
    public static Location Spawn;

    static {
        // Runs on first access to this class, so Files.locations must already be loaded by then.
        load();
    }

    // Read the spawn from Locations.yml, again after /setspawn or a reload
    public static void load() {
        spawnWorldName = Files.locations.getString("Spawn.WORLD");
        spawnX = Files.locations.getDouble("Spawn.X");
        spawnY = Files.locations.getDouble("Spawn.Y");
        spawnZ = Files.locations.getDouble("Spawn.Z");
        spawnYaw = Files.locations.getInt("Spawn.Yaw");
        spawnPitch = Files.locations.getInt("Spawn.Pitch");
        // getWorld returns null when no loaded world has this name, leaving Spawn without a world.
        spawnWORLD = Bukkit.getServer().getWorld(spawnWorldName);
        Spawn = new Location(spawnWORLD, spawnX, spawnY, spawnZ, spawnYaw, spawnPitch);
    }

}
