package be.belvador.spawn.Utils;

import org.bukkit.entity.Player;

public class Chat {
	
	// A titled line
	public static void normal(Player p, String title, String message) {
		// §a is green, §8 dark grey and §7 grey in Minecraft's colour codes.
		p.sendMessage("§a" + title + " §8» §7" + message);
	}
	
	// A detail line under it
	public static void sec(Player p, String title, String value) {
		p.sendMessage("§8 - §7" + title + ": §a" + value);
	}

}
