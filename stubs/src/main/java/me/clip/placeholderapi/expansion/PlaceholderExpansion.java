// Stand-in of PlaceholderAPI: only the members the plug-in calls, with their real kinds and signatures.
package me.clip.placeholderapi.expansion;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public abstract class PlaceholderExpansion {
	public abstract String getIdentifier();

	public abstract String getAuthor();

	public abstract String getVersion();

	public boolean persist() {
		return false;
	}

	public boolean canRegister() {
		return true;
	}

	/** Registers the expansion under its identifier, so that %identifier_params% is answered by onRequest. */
	public boolean register() {
		return canRegister() && PlaceholderAPI.registerExpansion(this);
	}

	public String onRequest(OfflinePlayer player, String params) {
		// An offline or null player gets null here; PlaceholderAPI instead calls
		// onPlaceholderRequest with a null player.
		return player != null && player.isOnline() ? onPlaceholderRequest(player.getPlayer(), params) : null;
	}

	public String onPlaceholderRequest(Player player, String params) {
		return null;
	}
}
