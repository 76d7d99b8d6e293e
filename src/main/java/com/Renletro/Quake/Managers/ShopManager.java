/*
 * Builds the shop chest from every loaded weapon and records it with the menu manager so it can be
 * shown again.
 */
package com.Renletro.Quake.Managers;

import com.Renletro.Quake.Quake;
import com.Renletro.Quake.Stuff.Item.ItemBasic;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * Builds the shop menus.
 */
public class ShopManager {

	private final Quake _plugin;

	public ShopManager(Quake pl){
		_plugin = pl;
	}

	/**
	 * Prepares the main shop for the player: the item of each loaded weapon, in rows of nine
	 */
	public Inventory getMainShop(Player p){
		// Rounds the weapon count up to a multiple of nine, with at least nine slots: 2 weapons
		// give (2+8)/9*9 = 9, 10 give 18, and none give 9.
		int size = Math.max(9, (StuffManager._WEAPONS.size() + 8) / 9 * 9);
		Inventory inv = Bukkit.createInventory(null, size, LanguageManager.getTextMessage(p.getUniqueId(), p.getLocale(), "Shop.Title", "&6Quake Shop", null));
		for(ItemBasic weapon : StuffManager._WEAPONS.values()){
			inv.addItem(weapon.getItem(p));
		}
		_plugin._imm.setMenu(p, inv);
		return inv;
	}
}
