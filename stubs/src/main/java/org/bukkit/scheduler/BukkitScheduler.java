// Stand-in for the Bukkit API (stubs/): the server's clock, moved only by the console.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final List<Runnable> tasks = new ArrayList<Runnable>();
	private final List<Long> dueTicks = new ArrayList<Long>();
	private long tick;
	private int lastId;

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(task);
		dueTicks.add(tick + delay);
		return ++lastId;
	}

	// Advances the clock tick by tick, running each task as it falls due
	public void advance(long ticks) {
		for (long end = tick + ticks; tick < end;) {
			tick++;
			// Unlike Bukkit, a task added while another runs, if already due, runs in the same
			// tick.
			for (int i = 0; i < tasks.size(); i++) {
				if (dueTicks.get(i) <= tick) {
					dueTicks.remove(i);
					tasks.remove(i--).run();
				}
			}
		}
	}

}
