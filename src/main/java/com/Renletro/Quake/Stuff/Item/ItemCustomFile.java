/*
 * Builds a weapon entirely from a configuration file. The constructor stores the configuration,
 * reads the settings into inherited fields through loadConfig, and then registers the instance as
 * a Bukkit event listener. getItem and shot rely on those loaded fields (material, reload time and
 * shot color). Firing a shot records it in the player statistics and plays a large-ball firework
 * in the configured color. The first file marked as default takes the default-weapon slot if no
 * default is set yet.
 */
package com.Renletro.Quake.Stuff.Item;

import com.Renletro.Quake.Managers.StatsManager;
import com.Renletro.Quake.Managers.StuffManager;
import com.Renletro.Quake.Quake;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public final class ItemCustomFile extends ItemBasic{
	
	FileConfiguration _config;
	
	public ItemCustomFile(FileConfiguration conf){
		// The configuration must be assigned before loadConfig runs, because loadConfig reads
		// every value from it.
		_config = conf;
		loadConfig();
		Bukkit.getPluginManager().registerEvents(this, _plugin);
	}
	

	@Override
	public ItemStack getItem(Player p) {
		return defaultItem(_material, _reloadTime, p);
	}
	
	@Override
	public void shot(Player p){
		StatsManager.addShot(p.getUniqueId());
		BasicShot(p, FireworkEffect.builder().withColor(_shotColor).with(FireworkEffect.Type.BALL_LARGE).build());
	}
	
	@Override
	public void eject(Player player) {
	}
	
	/**
	 * Cette methode va load la config de l'arme
	 */
	public void loadConfig(){
		_name = _config.getString("Name");
		_reloadTime = _config.getLong("Reload-Time");
		_price =_config.getInt("Price", 0);
		_needPerm = _config.getString("Needed-Permissions", "");
		_givePerm = _config.getString("Permissions-To-Give", "");
		_needToBuy = _config.getString("needed-To-Buy", "");
		_hitPointsMin = _config.getInt("Damage.min", 1);
		_hitPointsMax = _config.getInt("Damage.max", 2);


		// A Description that is not a list is ignored, so the description keeps its previous
		// value.
		if(_config.isList("Description")){
			_description = _config.getStringList("Description");
		}
		
		// Material
		try{
			// A missing Material falls back to STICK. Upper-casing lets a value such as "stick"
			// match. An unknown name throws, the exception is caught and logged, and the material
			// keeps its previous value.
			_material = Material.valueOf(_config.getString("Material", "STICK").toUpperCase());
		}catch(Exception ex){
			Quake.debug("Error on set Material for Weapon " + _name, ex);
		}
		
		// Shot color
		try{
			// In the section form, each missing component defaults to 255 and out-of-range values
			// are clamped, so r: 300, g: -5 becomes (255, 0, 255). A ShotColor of any other type
			// leaves the color unchanged.
			if(_config.isConfigurationSection("ShotColor")){
				_shotColor = Color.fromRGB(getNumber(_config.getInt("ShotColor.r", 255)), getNumber(_config.getInt("ShotColor.g", 255)), getNumber(_config.getInt("ShotColor.b", 255)));
			}else if(_config.isString("ShotColor")){
				// get Color by string color like "RED" "BLUE" "GREEN" etc
				Color c = getColor(_config.getString("ShotColor"));
				if(c == null){
					Quake.debug("Unknown Color in weapon " + _name + " using default color GRAY");
					c = Color.GRAY;
				}
				_shotColor = c;
			}
		}catch(Exception ex){
			Quake.debug("Error on set Color for Weapon " + _name, ex);
		}

		// Only the first file with default: true wins while the default-weapon name is still
		// empty. Later files marked default are not promoted.
		if(StuffManager.getDefaultWeapon().isEmpty() && _config.getBoolean("default", false)){
			StuffManager.setDefaultWeapon(_name);
			setDefault();
		}
	}
	
	// Keeps a color component within 0..255
	private int getNumber(int i){
		return Math.max(0, Math.min(255, i));
	}

	private Color getColor(String str){
		// Matching ignores case. Any name not listed returns null, which loadConfig replaces with
		// gray.
		switch(str.toUpperCase()){
		case "AQUA" : return Color.AQUA;
		case "BLACK" : return Color.BLACK;
		case "BLUE" : return Color.BLUE;
		case "FUCHSIA" : return Color.FUCHSIA;
		case "GRAY" : return Color.GRAY;
		case "GREEN" : return Color.GREEN;
		case "LIME" : return Color.LIME;
		case "MAROON" : return Color.MAROON;
		case "NAVY" : return Color.NAVY;
		case "OLIVE" : return Color.OLIVE;
		case "ORANGE" : return Color.ORANGE;
		case "PURPLE" : return Color.PURPLE;
		case "RED" : return Color.RED;
		case "SILVER" : return Color.SILVER;
		case "TEAL" : return Color.TEAL;
		case "WHITE" : return Color.WHITE;
		case "YELLOW" : return Color.YELLOW;
		default : return null;
		}
	}

}
