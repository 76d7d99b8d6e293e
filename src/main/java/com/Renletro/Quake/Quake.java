/*
 * Entry point. onEnable loads the config, weapons and arenas, builds the shop and menu managers,
 * and wires the /quake executor and listeners; onDisable saves all cached stats. Every manager
 * reads the static plugin reference through getPlugin, so it is assigned before anything else
 * runs.
 */
package com.Renletro.Quake;

import com.Renletro.Quake.Commands.QuakeCommand;
import com.Renletro.Quake.Managers.ArenaManager;
import com.Renletro.Quake.Managers.InventoryMenuManager;
import com.Renletro.Quake.Managers.ShopManager;
import com.Renletro.Quake.Managers.StatsManager;
import com.Renletro.Quake.Managers.StuffManager;
import com.Renletro.Quake.hooks.HookPlaceholderAPI;

import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in: loads the weapons and the arenas, and registers the /quake command, the listeners,
 * bungee mode and the PlaceholderAPI expansion.
 */
public class Quake extends JavaPlugin {

	private static Quake _plugin;
	public ArenaManager _am;
	public ShopManager _shop;
	public InventoryMenuManager _imm;

	@Override
	public void onEnable(){
		_plugin = this;
		saveDefaultConfig();
		// Weapons are loaded before the arenas and the command are set up, so the weapon table is
		// filled before any command can use it.
		StuffManager.loadWeapons(this);
		_am = new ArenaManager(this);
		_shop = new ShopManager(this);
		_imm = new InventoryMenuManager();
		getCommand("quake").setExecutor(new QuakeCommand(this));
		// The ArenaManager is registered as a listener so its sneak handler receives events.
		Bukkit.getPluginManager().registerEvents(_am, this);

		// Bungee mode takes the arenas loaded above.
		if(getConfig().getBoolean("bungeemode.enable", false)){
			// Registering the outgoing BungeeCord channel lets plugin messages, such as the
			// Connect sent at game end, reach the proxy.
			Bukkit.getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
			Bukkit.getPluginManager().registerEvents(new BungeeMode(), this);
		}
		if(Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI")){
			new HookPlaceholderAPI(this).register();
		}
	}

	@Override
	public void onDisable(){
		StatsManager.saveAll();
	}

	public static Quake getPlugin(){
		return _plugin;
	}

	public static boolean hasPermission(Player p, String perm){
		return p.hasPermission(perm);
	}

	/**
	 * Logs the message when the config has debug set to true
	 */
	public static void debug(String msg){
		// Nothing is logged unless debug is true; the default is false.
		if(_plugin.getConfig().getBoolean("debug", false)) _plugin.getLogger().info(msg);
	}

	public static void debug(String msg, Exception ex){
		if(_plugin.getConfig().getBoolean("debug", false)) _plugin.getLogger().log(Level.WARNING, msg, ex);
	}
}
