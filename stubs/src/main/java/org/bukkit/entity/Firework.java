// Stand-in of the Bukkit API: only the members the plug-in calls, with their real kinds and signatures.
package org.bukkit.entity;

import org.bukkit.inventory.meta.FireworkMeta;

public interface Firework extends Entity {
	FireworkMeta getFireworkMeta();
	void setFireworkMeta(FireworkMeta meta);
	void detonate();
}
