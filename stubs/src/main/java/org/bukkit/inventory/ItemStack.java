// Stand-in of the Bukkit API: only the members the plug-in calls, with their real kinds and signatures.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

import standin.StandInMeta;

public class ItemStack {
	private final Material _type;
	private ItemMeta _meta;

	public ItemStack(Material type) {
		_type = type;
	}

	public Material getType() {
		return _type;
	}

	public boolean hasItemMeta() {
		return _meta != null;
	}

	public ItemMeta getItemMeta() {
		// Returns the set meta itself, not Bukkit's copy, so edits apply without setItemMeta.
		return _meta == null ? new StandInMeta() : _meta;
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		_meta = itemMeta;
		return true;
	}

	@Override
	public String toString() {
		return _meta != null && _meta.hasDisplayName() ? _meta.getDisplayName() : _type.name();
	}
}
