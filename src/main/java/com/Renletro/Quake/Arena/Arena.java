/*
 * Runs one arena's game. joinArena fills _players, and once a waiting arena reaches _minplayer a
 * repeating task calls countdown each second until start hands out the default weapon and opens a
 * round. Shots from ItemBasic.BasicShot land in hit, which counts kills through StatsManager and
 * calls stop at the win threshold. stop saves stats and then either hands off to bungee mode or
 * resets the arena. _players is public and is read by ArenaManager and the weapons to find a
 * player's arena and targets. The setters write through ArenaManager.saveArena, so an ArenaManager
 * must exist before they are called.
 */
package com.Renletro.Quake.Arena;

import com.Renletro.Quake.BungeeMode;
import com.Renletro.Quake.Managers.ArenaManager;
import com.Renletro.Quake.Managers.LanguageManager;
import com.Renletro.Quake.Managers.StatsManager;
import com.Renletro.Quake.Managers.StuffManager;
import com.Renletro.Quake.Quake;
import com.Renletro.Quake.Stuff.Item.ItemBasic;
import com.Renletro.Quake.Utils.ArenaStatus;
import com.Renletro.Quake.Utils.PStats;
import com.Renletro.Quake.Utils.TimeFormat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;

/**
 * An arena and its game: WAIT until _minplayer players have joined, STARTING during the countdown,
 * then INGAME until a player wins or the game is stopped.
 */
public class Arena {

	public final String _name;
	public final int _id;
	/**
	 * Display name in the lobby, empty when unset
	 */
	public String _map;
	/**
	 * Checked in joinArena only while WAIT; with min 2, the second join starts the countdown.
	 */
	public int _minplayer;
	public int _maxplayer;
	public boolean _sneak;
	public final List<Player> _players = new ArrayList<>();
	private final boolean _vip;
	private ArenaStatus _status = ArenaStatus.WAIT;
	private BukkitTask _countdown;
	private int _timer;

	public Arena(String name, int id, int min, int max, boolean vip, String map, boolean sneak){
		_name = name;
		_id = id;
		_minplayer = min;
		_maxplayer = max;
		_vip = vip;
		_map = map;
		_sneak = sneak;
	}

	public String getName(){
		return _name;
	}

	public ArenaStatus getStatus(){
		return _status;
	}

	public boolean isVIP(){
		return _vip;
	}

	public boolean isGameFull(){
		// Uses >=, so with _maxplayer 4 the arena counts as full at exactly four players.
		return _players.size() >= _maxplayer;
	}

	public boolean isingame(Player p){
		return _players.contains(p);
	}

	/**
	 * Adds the player; the countdown begins once a waiting arena has its minimum of players
	 */
	public void joinArena(Player p){
		// No duplicate or capacity check happens here, so callers test isingame and isGameFull
		// first.
		_players.add(p);
		Map<String, String> sr = new HashMap<>();
		sr.put("%PLAYER%", p.getName());
		sr.put("%ARENA%", _name);
		sr.put("%COUNT%", String.valueOf(_players.size()));
		sr.put("%MAX%", String.valueOf(_maxplayer));
		broadcast("Game.Join", "&e%PLAYER% &ajoined &e%ARENA% &7(%COUNT%/%MAX%)", sr);

		// Only a WAIT arena starts a countdown, so joins during STARTING or INGAME never start a
		// second timer.
		if(_status == ArenaStatus.WAIT && _players.size() >= _minplayer){
			_status = ArenaStatus.STARTING;
			_timer = Quake.getPlugin().getConfig().getInt("countdown", 10);
			// A delay of 0 and a period of 20 ticks make the first run immediate and later runs
			// one second apart. With countdown 2, players see 2 s, then 1 s, and the third run
			// calls start.
			_countdown = Bukkit.getScheduler().runTaskTimer(Quake.getPlugin(), this::countdown, 0, 20);
		}
	}

	// Runs each second while STARTING
	private void countdown(){
		// The check comes before the message, so zero is never shown; a config countdown of 0
		// starts the game on the first run.
		if(_timer <= 0){
			start();
			return;
		}
		for(Player p : _players){
			Map<String, String> sr = new HashMap<>();
			sr.put("%TIME%", TimeFormat.getFormatedTime(p, _timer));
			LanguageManager.sendMessage(p, "Game.Countdown", "&aThe game starts in &e%TIME%", sr);
		}
		_timer--;
	}

	/**
	 * Starts the game: each player begins a new round with the default weapon
	 */
	public void start(){
		// Cancelling first keeps the repeating task from calling start again, including when a
		// game is forced to start during STARTING.
		cancelCountdown();
		_status = ArenaStatus.INGAME;
		ItemBasic weapon = StuffManager.getWeapon(StuffManager.getDefaultWeapon());
		for(Player p : _players){
			PStats ps = StatsManager.getStats(p.getUniqueId());
			// hit reads these round counters through getLastKills, so kills-to-win counts kills in
			// this game only.
			ps.resetLastRound();
			ps.addGame();
			ps.setLastArena(_name);
			ps.setLastPlayed();
			// If the default weapon name matches no loaded weapon, players start without a weapon.
			if(weapon != null) p.getInventory().addItem(weapon.getItem(p));
			LanguageManager.sendMessage(p, "Game.Start", "&aThe game begins!", null);
		}
	}

	/**
	 * Ends the game: saves the players' stats, then bungee mode sends them away, or the arena resets
	 */
	public void stop(){
		for(Player p : _players){
			StatsManager.getStats(p.getUniqueId()).saveStats();
		}
		// StartEndProcess returning false means bungee mode is not handling the end, so the arena
		// is reset here at once.
		if(!BungeeMode.StartEndProcess()) resetArena();
	}

	public void resetArena(){
		cancelCountdown();
		// Once the list is cleared, ArenaManager.getArenabyPlayer returns null for the former
		// players.
		_players.clear();
		_status = ArenaStatus.WAIT;
	}

	private void cancelCountdown(){
		if(_countdown != null){
			_countdown.cancel();
			_countdown = null;
		}
	}

	/**
	 * A shot hit the victim: a hit that empties its health is a kill, and config kills-to-win kills win
	 */
	public void hit(Player shooter, Player victim, int damage){
		double health = victim.getHealth() - damage;
		if(health > 0){
			victim.setHealth(health);
			return;
		}
		// A killed victim is healed to full at once rather than removed. For example, 20 health
		// hit for 25 gives -5, so health is restored to max and the kill is counted.
		victim.setHealth(victim.getMaxHealth());
		StatsManager.getStats(shooter.getUniqueId()).addKill();
		StatsManager.getStats(victim.getUniqueId()).addDeath();
		Map<String, String> sr = new HashMap<>();
		sr.put("%KILLER%", shooter.getName());
		sr.put("%VICTIM%", victim.getName());
		broadcast("Game.Kill", "&e%KILLER% &fshot &e%VICTIM%", sr);

		// With kills-to-win 2, the shooter's second kill of the round wins; the default is 5.
		if(StatsManager.getLastKills(shooter.getUniqueId()) >= Quake.getPlugin().getConfig().getInt("kills-to-win", 5)){
			StatsManager.getStats(shooter.getUniqueId()).addWin();
			broadcast("Game.Win", "&6%KILLER% &awins the game!", sr);
			// The win is broadcast before stop, since stop may clear _players.
			stop();
		}
	}

	private void broadcast(String key, String def, Map<String, String> sr){
		for(Player p : _players){
			LanguageManager.sendMessage(p, key, def, sr);
		}
	}

	public void setMin(int min){
		_minplayer = min;
		ArenaManager.getManager().saveArena(this);
	}

	public void setMax(int max){
		_maxplayer = max;
		ArenaManager.getManager().saveArena(this);
	}

	/**
	 * Sets the display name in the lobby
	 */
	public void setName(String name){
		_map = name;
		ArenaManager.getManager().saveArena(this);
	}

	/**
	 * @return true when sneaking is now off
	 */
	public boolean toggleSneak(){
		_sneak = !_sneak;
		ArenaManager.getManager().saveArena(this);
		return !_sneak;
	}
}
