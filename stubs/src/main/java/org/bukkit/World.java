// Stand-in of the Bukkit API: only the members the plug-in calls, with their real kinds and signatures.
package org.bukkit;

import org.bukkit.entity.Entity;

public interface World {
	<T extends Entity> T spawn(Location location, Class<T> clazz) throws IllegalArgumentException;
}
