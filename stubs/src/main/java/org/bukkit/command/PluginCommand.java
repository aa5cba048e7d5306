// Stand-in for the Bukkit API (stubs/).
package org.bukkit.command;

public class PluginCommand extends Command {

	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		// Skips Bukkit's permission check and its usage message on false.
		return executor.onCommand(sender, this, commandLabel, args);
	}

}
