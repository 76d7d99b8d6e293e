// Stand-in of the Bukkit API: only the members the plug-in calls, with their real kinds and signatures.
package org.bukkit.command;

public final class PluginCommand extends Command {
	private CommandExecutor _executor;

	public void setExecutor(CommandExecutor executor) {
		_executor = executor;
	}

	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		// Bukkit also checks permission and prints usage.
		return _executor != null && _executor.onCommand(sender, this, commandLabel, args);
	}
}
