/*
 * Static registry of weapons, rebuilt by loadWeapons from the YAML files in weapons/, with
 * ItemFactory choosing each weapon's class from the file's Type. Arena.start looks up the default
 * weapon by name, and ShopManager lists all weapons in load order.
 */
package com.Renletro.Quake.Managers;

import com.Renletro.Quake.Quake;
import com.Renletro.Quake.Stuff.Item.ItemBasic;
import com.Renletro.Quake.Stuff.Item.ItemFactory;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The weapons, one for each file of the data folder's weapons/, and the name of the default one.
 */
public class StuffManager {

	public static final Map<String, ItemBasic> _WEAPONS = new LinkedHashMap<>();
	private static String _defaultWeapon = "";

	public static String getDefaultWeapon(){
		return _defaultWeapon;
	}

	public static void setDefaultWeapon(String name){
		_defaultWeapon = name;
	}

	public static ItemBasic getWeapon(String name){
		return _WEAPONS.get(name);
	}

	/**
	 * Loads the weapon files in the order of their names; "Type" names the weapon class for ItemFactory.
	 */
	public static void loadWeapons(Quake plugin){
		// Clearing both lets a second call rebuild from scratch, with the default name empty
		// again.
		_WEAPONS.clear();
		_defaultWeapon = "";
		File fold = new File(plugin.getDataFolder(), "weapons");
		// The bundled default weapon is copied in only when the folder is missing.
		if(!fold.exists()) plugin.saveResource("weapons/default.yml", false);

		File[] files = fold.listFiles((dir, name) -> name.endsWith(".yml"));
		// Sorting by file name fixes the load order that the shop follows, so default.yml is read
		// before shotgun.yml.
		Arrays.sort(files);
		for(File f : files){
			FileConfiguration fc = YamlConfiguration.loadConfiguration(f);
			ItemBasic weapon = ItemFactory.getInstance(fc.getString("Type", ""), fc);
			if(weapon == null){
				plugin.getLogger().warning("Unknown weapon Type in " + f.getName());
			}else{
				// Weapons are keyed by name, so two files with the same Name leave only the one
				// loaded later.
				_WEAPONS.put(weapon.getName(), weapon);
			}
		}
	}
}
