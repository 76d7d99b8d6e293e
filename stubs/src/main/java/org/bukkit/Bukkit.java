// Stand-in of the Bukkit API: only the members the plug-in calls, with their real kinds and signatures.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;

import standin.StandInInventory;
import standin.StandInServer;

public final class Bukkit {
	private static StandInServer server;

	private Bukkit() {
	}

	public static void setServer(StandInServer server) {
		Bukkit.server = server;
	}

	public static Player getPlayer(UUID id) {
		return server.getOfflinePlayer(id).getPlayer();
	}

	public static OfflinePlayer getOfflinePlayer(UUID id) {
		return server.getOfflinePlayer(id);
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static PluginManager getPluginManager() {
		return server;
	}

	public static BukkitScheduler getScheduler() {
		return server;
	}

	public static Messenger getMessenger() {
		return server;
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		// The owner is ignored and any size is accepted; Bukkit keeps the owner as holder and
		// requires a multiple of 9.
		return new StandInInventory(size, title);
	}

	public static void shutdown() {
		server.shutdown();
	}
}
