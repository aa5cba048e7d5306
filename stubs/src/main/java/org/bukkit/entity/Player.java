// Stand-in for the Bukkit API (stubs/): it prints all that happens to the player.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements Entity, CommandSender {

	private final String name;
	private final UUID uniqueId;
	private final PlayerInventory inventory = new PlayerInventory(this);
	private Location location;
	private boolean op;
	private final Set<String> permissions = new HashSet<String>();

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
		uniqueId = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location;
	}

	// A server refuses a location without a world
	public boolean teleport(Location location) {
		if (location.getWorld() == null) {
			System.out.println(name + " cannot go to a location with no world");
			return false;
		}
		this.location = location;
		System.out.println(name + " is at " + location);
		return true;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public void addPermission(String name) {
		permissions.add(name);
	}

	// Operators hold every node
	public boolean hasPermission(String name) {
		// Ignores permission defaults; in Bukkit a node defaulting to true is held by everyone,
		// and one defaulting to false is not held by operators.
		return op || permissions.contains(name);
	}

	@Override
	public void sendMessage(String message) {
		System.out.println(name + " <- " + message);
	}

	public void setHealth(double health) {
		// Prints only; nothing is stored.
		System.out.println(name + " has health " + health);
	}

	public void setFoodLevel(int value) {
		System.out.println(name + " has food " + value);
	}

	public void setGameMode(GameMode mode) {
		System.out.println(name + " is in " + mode);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

}
