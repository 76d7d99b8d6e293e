/*
 * Armor variant whose item lookup returns null and whose disable and save steps do nothing.
 */
package com.Renletro.Quake.Stuff.Armor;

import org.bukkit.inventory.ItemStack;

public class ArmorRED extends ArmorBasic {



	@Override
	public ItemStack getItem() {
		return null;
	}

	@Override
	public void disable() {
		
	}

	@Override
	public void saveConfig() {
		
	}

}
