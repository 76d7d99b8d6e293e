// Stand-in of the Bukkit API: only the members the plug-in calls, with their real kinds and signatures.
package org.bukkit.entity;

import org.bukkit.Location;

public interface LivingEntity extends Entity {
	Location getEyeLocation();
	double getHealth();
	void setHealth(double health);
	@Deprecated
	double getMaxHealth();
}
