// Stand-in of the Bukkit API: only the members the plug-in calls, with their real kinds and signatures.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.FireworkEffect;

public interface FireworkMeta extends ItemMeta {
	void addEffect(FireworkEffect effect) throws IllegalArgumentException;
	List<FireworkEffect> getEffects();
}
