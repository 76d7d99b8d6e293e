/*
 * Remembers, per player UUID, the last inventory set by ShopManager so show can open it again; a
 * newer setMenu replaces the older one, and entries are never removed.
 */
package com.Renletro.Quake.Managers;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * Keeps the menu prepared for each player until it is shown.
 */
public class InventoryMenuManager {

	private final Map<UUID, Inventory> _menus = new HashMap<>();

	public void setMenu(Player p, Inventory inv){
		_menus.put(p.getUniqueId(), inv);
	}

	/**
	 * Opens the menu prepared for the player, if any
	 */
	public void show(Player p){
		Inventory inv = _menus.get(p.getUniqueId());
		if(inv != null) p.openInventory(inv);
	}
}
