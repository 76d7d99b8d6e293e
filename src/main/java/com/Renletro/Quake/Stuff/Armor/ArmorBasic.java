/*
 * Abstract armor type: subclasses supply the item, disabling and config saving.
 */
package com.Renletro.Quake.Stuff.Armor;

import org.bukkit.inventory.ItemStack;

/**
 * Base of the armors.
 */
public abstract class ArmorBasic {

	public abstract ItemStack getItem();

	public abstract void disable();

	public abstract void saveConfig();
}
