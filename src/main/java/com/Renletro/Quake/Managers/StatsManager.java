/*
 * A static cache of PStats by UUID. getStats creates and loads an entry on first use, and every
 * getter and adder goes through it, so Arena and the placeholders share the same object. saveAll
 * writes every cached entry and empties the cache.
 */
package com.Renletro.Quake.Managers;

import com.Renletro.Quake.Utils.PStats;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The stats of each player, read from the player's file on first use.
 */
public class StatsManager {

	private static final Map<UUID, PStats> _STATS = new HashMap<>();

	public static PStats getStats(UUID uuid){
		// PStats::new receives the UUID, so one PStats exists per player for as long as the cache
		// holds it.
		return _STATS.computeIfAbsent(uuid, PStats::new);
	}

	public static int getKills(UUID uuid){
		return getStats(uuid).getKills();
	}

	public static int getLastKills(UUID uuid){
		return getStats(uuid).getLastKills();
	}

	public static int getDeaths(UUID uuid){
		return getStats(uuid).getDeaths();
	}

	public static int getLastDeaths(UUID uuid){
		return getStats(uuid).getLastDeaths();
	}

	public static int getShots(UUID uuid){
		return getStats(uuid).getShots();
	}

	public static int getLastShots(UUID uuid){
		return getStats(uuid).getLastShots();
	}

	public static int getWins(UUID uuid){
		return getStats(uuid).getWins();
	}

	public static int getGames(UUID uuid){
		return getStats(uuid).getGames();
	}

	public static String getLastArena(UUID uuid){
		return getStats(uuid).getLastArena();
	}

	public static long getLastPlayed(UUID uuid){
		return getStats(uuid).getLastPlayed();
	}

	public static void addShot(UUID uuid){
		getStats(uuid).addShot();
	}

	/**
	 * Saves every player's stats and forgets them, as the plug-in is disabled
	 */
	public static void saveAll(){
		for(PStats ps : _STATS.values()){
			ps.saveStats();
		}
		// Because the cache is cleared after saving, a later getStats reloads the stats from file.
		_STATS.clear();
	}
}
