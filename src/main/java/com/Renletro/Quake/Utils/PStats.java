package com.Renletro.Quake.Utils;

import com.Renletro.Quake.Quake;

import java.io.File;
import java.io.IOException;
import java.util.UUID;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Per-player counters, persisted in stats/<uuid>.yml with every key nested under the UUID.
 */
public class PStats {
	private final UUID _uuid;
	private final String _lastName;
	private int _kills = 0;
	private int _deaths = 0;
	private int _games = 0;
	private int _wins = 0;
	private int _tWins = 0; // Team Wins
	private int _shots = 0;
	/**
	 * Last-round counters grow alongside the totals and are cleared only by resetLastRound.
	 */
	private int _lastRoundShots = 0;
	private int _lastRoundKills = 0;
	private int _lastRoundDeaths = 0;
	/**
	 * Stays at creation time when no stats file holds a last-played value.
	 */
	private long _lastPlayed = System.currentTimeMillis();
	private String _lastArena = "never played";
	
	public PStats(Player p){
		_uuid = p.getUniqueId();
		_lastName = p.getName();
		// Fields keep their initial values if no stats file exists yet.
		loadStats();
	}
	
	public PStats(UUID uuid){
		_uuid = uuid;
		OfflinePlayer op = Bukkit.getOfflinePlayer(uuid);
		// Falls back to "Unknown" when the offline lookup has no usable name, including the
		// literal text "null".
		if (op == null || op.getName() == null || op.getName().isEmpty() || op.getName().equalsIgnoreCase("null"))
			_lastName = "Unknown";
		else
			_lastName = op.getName();
		loadStats();
	}
	
	/**
	 * Method to add one kill
	 */
	public void addKill(){
		_kills++;
		_lastRoundKills++;
	}

	/**
	 * Method to add one death
	 */
	public void addDeath(){
		_deaths++;
		_lastRoundDeaths++;
	}
	
	/**
	 * Method to add one shot
	 */
	public void addShot(){
		_shots++;
		_lastRoundShots++;
	}

	/**
	 * Method to add one game
	 */
	public void addGame(){
		_games++;
	}
	
	/**
	 * Method to add one win
	 */
	public void addWin(){
		_wins++;
	}
	
	/**
	 * Method to add one team win
	 */
	public void addTeamWin(){
		_tWins++;
	}
	
	/**
	 * Method to set player last played to now
	 */
	public void setLastPlayed(){
		_lastPlayed = System.currentTimeMillis();
	}
	
	/**
	 * Method to set player last arena
	 * @param arena
	 */
	public void setLastArena(String arena){
		_lastArena = arena;
	}

	/**
	 * Method to reset last round stats
	 */
	public void resetLastRound(){
		this._lastRoundKills = 0;
		this._lastRoundDeaths = 0;
		this._lastRoundShots = 0;
	}
	
	/**
	 * Method to get player kills of last round
	 * @return int player kills
	 */
	public int getLastKills(){
		return this._lastRoundKills;
	}

	/**
	 * Method to get player deaths of last round
	 * @return int player deaths
	 */
	public int getLastDeaths(){
		return this._lastRoundDeaths;
	}
	
	/**
	 * Method to get player shots of last round
	 * @return int player shots
	 */
	public int getLastShots(){
		return this._lastRoundShots;
	}
	
	/**
	 * Method to get player kills
	 * @return int
	 */
	public int getKills(){
		return this._kills;
	}
	
	/**
	 * Method to get player deaths
	 * @return int
	 */
	public int getDeaths(){
		return this._deaths;
	}
	
	/**
	 * Method to get player shots
	 * @return int
	 */
	public int getShots(){
		return this._shots;
	}
	
	/**
	 * Method to get player games
	 * @return int
	 */
	public int getGames(){
		return this._games;
	}
	
	/**
	 * Method to get player wins
	 * @return int
	 */
	public int getWins(){
		return this._wins;
	}
	
	/**
	 * Method to get player team wins
	 * @return int
	 */
	public int getTeamWins(){
		return this._tWins;
	}
	
	public long getLastPlayed(){
		return this._lastPlayed;
	}
	
	public String getLastArena(){
		return _lastArena;
	}
	
	private void loadStats(){
		File fold = new File(Quake.getPlugin().getDataFolder(), "stats");
		// A missing folder or file means no saved stats; the defaults stay in place.
		if(!fold.exists())return;
		
		File f = new File(fold, _uuid.toString() + ".yml");
		if(!f.exists())return;
		
		FileConfiguration fc = YamlConfiguration.loadConfiguration(f);
		_kills = fc.getInt(_uuid.toString() + ".kills", 0);
		_deaths = fc.getInt(_uuid.toString() + ".deaths", 0);
		_shots = fc.getInt(_uuid.toString() + ".shots", 0);
		_games = fc.getInt(_uuid.toString() + ".games", 0);
		_wins = fc.getInt(_uuid.toString() + ".wins", 0);
		_tWins = fc.getInt(_uuid.toString() + ".teamwins", 0);
		
		_lastRoundKills = fc.getInt(_uuid.toString() + ".last-kills", 0);
		_lastRoundDeaths = fc.getInt(_uuid.toString() + ".last-deaths", 0);
		_lastRoundShots = fc.getInt(_uuid.toString() + ".last-shots", 0);
		_lastPlayed = fc.getLong(_uuid.toString() + ".last-played", System.currentTimeMillis());
		_lastArena = fc.getString(_uuid.toString() + ".last-arena", "never played");
	}
	
	/**
	 * Method to save stats to the player's file
	 */
	public void saveStats(){
		File fold = new File(Quake.getPlugin().getDataFolder(), "stats");
		// The folder is created on first save, since loadStats never creates it.
		if(!fold.exists())fold.mkdirs();
		
		File f = new File(fold, _uuid.toString() + ".yml");
		// Loading the existing file first keeps any other keys it already holds.
		FileConfiguration fc = YamlConfiguration.loadConfiguration(f);

		fc.set(_uuid.toString() + ".kills", _kills);
		fc.set(_uuid.toString() + ".deaths", _deaths);
		fc.set(_uuid.toString() + ".shots", _shots);
		fc.set(_uuid.toString() + ".games", _games);
		fc.set(_uuid.toString() + ".wins", _wins);
		fc.set(_uuid.toString() + ".teamwins", _tWins);
		
		fc.set(_uuid.toString() + ".last-kills", _lastRoundKills);
		fc.set(_uuid.toString() + ".last-deaths", _lastRoundDeaths);
		fc.set(_uuid.toString() + ".last-shots", _lastRoundShots);
		fc.set(_uuid.toString() + ".last-played", _lastPlayed);
		fc.set(_uuid.toString() + ".last-arena", _lastArena);
		
	    try {
	    	fc.save(f);
		} catch (IOException e) {
			// Save failures are only logged; the counters in memory are left unchanged.
			Quake.getPlugin().getLogger().log(Level.WARNING, "Error on save stats of player " + _lastName, e);
		}
	}
}
