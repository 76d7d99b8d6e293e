// Stand-in of the Bukkit API: only the members the plug-in calls, with their real kinds and signatures.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;

public interface OfflinePlayer {
	String getName();
	UUID getUniqueId();
	boolean isOnline();
	Player getPlayer();
}
