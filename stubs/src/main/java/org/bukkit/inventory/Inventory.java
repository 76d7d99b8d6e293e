// Stand-in of the Bukkit API: only the members the plug-in calls, with their real kinds and signatures.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {
	HashMap<Integer, ItemStack> addItem(ItemStack... items) throws IllegalArgumentException;
}
