/*
 * Runs the plugin in a single-arena server mode. Constructing the class enables the mode and binds
 * one arena, and the login handler then admits or refuses each player into that arena. When a game
 * ends, StartEndProcess schedules a repeating task that sends online players to a fallback server
 * over the BungeeCord plugin channel. Once nobody remains, the task shuts the server down or
 * resets the arena, then cancels itself. All state is static and shared, so the constructor must
 * run before logins or the end process; with no registered arenas, _arena stays null.
 */
package com.Renletro.Quake;

import com.Renletro.Quake.Arena.Arena;
import com.Renletro.Quake.Managers.ArenaManager;
import com.Renletro.Quake.Managers.LanguageManager;
import com.Renletro.Quake.Utils.ArenaStatus;
import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.scheduler.BukkitTask;

public class BungeeMode implements Listener {

	private static boolean _useThis=false;
	private static Arena _arena = null;
	private static BukkitTask _endTask = null;

	public BungeeMode() {
		_useThis = true;
		for(Map.Entry<String, Arena> me : ArenaManager.getManager()._ARENAS.entrySet()){

			// Bungee mode serves a single arena; the last one found is used
			_arena = me.getValue();
		}

	}
	
	@EventHandler
	public void onPlayerJoin(PlayerLoginEvent e) {
		Player p = e.getPlayer();
		
		// The checks run in order and the first failing one refuses the login with KICK_OTHER and
		// a localized message.
		if(_arena.getStatus().equals(ArenaStatus.INGAME) && !Quake.hasPermission(p, "Quake.JoinInGame")){
			String msg = LanguageManager.getTextMessage(p.getUniqueId(),p.getLocale(), "Game.Arena.error.inGame", "&7[&cQuake&7]&cGame in progress!",null);
			e.disallow( PlayerLoginEvent.Result.KICK_OTHER, msg);
			return;
		}
		
		if(_arena.isVIP() && !Quake.hasPermission(p, "Quake.VIP")){
			String msg = LanguageManager.getTextMessage(p.getUniqueId(),p.getLocale(), "Game.Arena.error.VIP", "&7[&cQuake&7]&cGame is VIP!",null);
			e.disallow( PlayerLoginEvent.Result.KICK_OTHER, msg);
			return;
		}
		
		// Holders of Quake.VIP may still join a full game.
		if(_arena.isGameFull()&& !Quake.hasPermission(p, "Quake.VIP")){
			String msg = LanguageManager.getTextMessage(p.getUniqueId(),p.getLocale(), "Game.Arena.error.full", "&7[&cQuake&7]&cGame is Full!",null);
			e.disallow( PlayerLoginEvent.Result.KICK_OTHER, msg);
			return;
		}

		// The player joins the arena at login time, before the join event fires.
		_arena.joinArena(p);
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		try{
			// A null message suppresses the join broadcast, and an empty string is used if null is
			// rejected.
			e.setJoinMessage(null);
		}catch (Exception ex) {
			e.setJoinMessage("");
		}
	}
	
	public static boolean StartEndProcess(){
		if(_useThis){
			// Delay 0 runs the first pass at once, and a period of 20*10 = 200 ticks repeats it
			// every 10 seconds at 20 ticks per second.
			_endTask = Bukkit.getScheduler().runTaskTimer(Quake.getPlugin(), new runEndOfArena(), 0, 20*10);//each 10s
			return true;
		}
		return false;
	}

	/**
	 * run cancels whichever handle was stored last, whether here or by StartEndProcess.
	 */
	public static void setTask(BukkitTask bt){
		_endTask = bt;
	}
	
	public static void onArenaEnd(final Player p){
		if(_useThis){
			try{

				ByteArrayDataOutput out = ByteStreams.newDataOutput();
				out.writeUTF("Connect");
				// Connect moves the player to the server named by bungeemode.fallback, or lobby
				// when that key is unset.
				out.writeUTF(Quake.getPlugin().getConfig().getString("bungeemode.fallback","lobby"));
				p.sendPluginMessage(Quake.getPlugin(), "BungeeCord", out.toByteArray());

			}catch (Exception e) {
				LanguageManager.sendMessage(p,"bungeemode.fallback", "&aPlease type /hub lobby to go to fallback server now.", null);
			}
		}
	}
	
	// Sends everyone to the fallback server; once empty, shuts down or resets the arena
	private static class runEndOfArena implements Runnable{

		@Override
		public void run() {
			// Every pass resends all remaining players until the server is empty.
			if(!Bukkit.getOnlinePlayers().isEmpty()){
				for(Player p: Bukkit.getOnlinePlayers()){
					onArenaEnd(p);
				}
			}else{
				if(Quake.getPlugin().getConfig().getBoolean("bungeemode.shutdown",false)){
					Bukkit.shutdown();
				}else{
					_arena.resetArena();
				}
				if(_endTask != null){
					_endTask.cancel();
				}
			}
		}
		
	}
	
}
