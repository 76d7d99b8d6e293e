// Stand-in of the Bukkit API: only the members the plug-in calls, with their real kinds and signatures.
package org.bukkit.scheduler;

public interface BukkitTask {
	void cancel();
}
