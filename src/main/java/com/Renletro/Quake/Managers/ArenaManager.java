/*
 * Loads every arena from arenas.yml at construction, keeps them by name in file order, and writes
 * changes made by commands back to the same file. A static reference set in the constructor lets
 * Arena reach the manager for saving. It also listens for sneak toggles and cancels them for
 * players of an arena whose sneaking is off.
 */
package com.Renletro.Quake.Managers;

import com.Renletro.Quake.Arena.Arena;
import com.Renletro.Quake.Quake;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleSneakEvent;

/**
 * The arenas, read from arenas.yml in the data folder: one section a name, with its id, min, max,
 * vip, map and sneak.
 */
public class ArenaManager implements Listener {

	/**
	 * Set by the constructor; getManager returns null until an ArenaManager is built.
	 */
	private static ArenaManager _manager;
	public final Map<String, Arena> _ARENAS = new LinkedHashMap<>();
	private final File _file;
	private final FileConfiguration _data;

	public ArenaManager(Quake plugin){
		_manager = this;
		_file = new File(plugin.getDataFolder(), "arenas.yml");
		// saveResource copies the bundled file only when none exists, so edited arenas are never
		// overwritten.
		if(!_file.exists()) plugin.saveResource("arenas.yml", false);
		_data = YamlConfiguration.loadConfiguration(_file);
		// Only top-level keys are arena names. Missing fields fall back to id 0, min 2, max 8, not
		// VIP, an empty map and sneaking on.
		for(String name : _data.getKeys(false)){
			_ARENAS.put(name, new Arena(name, _data.getInt(name + ".id", 0), _data.getInt(name + ".min", 2), _data.getInt(name + ".max", 8),
					_data.getBoolean(name + ".vip", false), _data.getString(name + ".map", ""), _data.getBoolean(name + ".sneak", true)));
		}
	}

	public static ArenaManager getManager(){
		return _manager;
	}

	public boolean exist(String name){
		return _ARENAS.containsKey(name);
	}

	public Arena getArenabyName(String name){
		return _ARENAS.get(name);
	}

	/**
	 * @return null if no arena has this id
	 */
	public Arena getArenabyID(int id){
		for(Arena a : _ARENAS.values()){
			// If two arenas share an id, the first in file order wins.
			if(a._id == id) return a;
		}
		return null;
	}

	/**
	 * @return the arena the player is in, null if none
	 */
	public Arena getArenabyPlayer(Player p){
		for(Arena a : _ARENAS.values()){
			if(a.isingame(p)) return a;
		}
		return null;
	}

	/**
	 * Writes the arena's settings that commands change to arenas.yml
	 */
	public void saveArena(Arena a){
		// id and vip are not written, but they stay in _data as loaded, so saving keeps them in
		// the file.
		_data.set(a._name + ".min", a._minplayer);
		_data.set(a._name + ".max", a._maxplayer);
		_data.set(a._name + ".map", a._map);
		_data.set(a._name + ".sneak", a._sneak);
		try {
			_data.save(_file);
		} catch (IOException e) {
			Quake.getPlugin().getLogger().log(Level.WARNING, "Error on save arena " + a._name, e);
		}
	}

	// Players of an arena whose sneaking is off can't sneak.
	@EventHandler
	public void onSneak(PlayerToggleSneakEvent e){
		Arena a = getArenabyPlayer(e.getPlayer());
		if(a != null && !a._sneak) e.setCancelled(true);
	}
}
