// Stand-in of the Bukkit API: only the members the plug-in calls, with their real kinds and signatures.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
	String getName();
	boolean hasPermission(String name);
}
