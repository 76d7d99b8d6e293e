/*
 * Maps an item type name to an implementation. Only the exact, case-sensitive name
 * WeaponCustomFile produces an item; any other name returns null.
 */
package com.Renletro.Quake.Stuff.Item;

import org.bukkit.configuration.file.FileConfiguration;

public class ItemFactory {
	
	/**
	 * Supported item names: WeaponCustomFile
	 */
	
	public static ItemBasic getInstance(String itemName, FileConfiguration fc){
		if(itemName.equals("WeaponCustomFile")){
			return new ItemCustomFile(fc);
		}
		return null;
	}
}
