// Stand-in of the Bukkit API: only the members the plug-in calls, with their real kinds and signatures.
package org.bukkit.inventory.meta;

import java.util.List;

public interface ItemMeta {
	boolean hasDisplayName();
	String getDisplayName();
	void setDisplayName(String name);
	void setLore(List<String> lore);
}
