// Stand-in of the Bukkit API: only the members the plug-in calls, with their real kinds and signatures.
package org.bukkit.command;

public abstract class Command {
	public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);
}
