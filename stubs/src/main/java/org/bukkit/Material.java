// Stand-in of the Bukkit API: only the members the plug-in calls, with their real kinds and signatures.
package org.bukkit;

public enum Material {
	STICK, WOODEN_HOE, IRON_HOE, DIAMOND_HOE
}
