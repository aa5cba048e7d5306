/*
 * Keeps one static, mutable player list shared across the whole plugin.
 */
package be.belvador.spawn.Utils;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class ArrayLists {

    public static ArrayList<Player> teleporting = new ArrayList<Player>();

}
