// Stand-in of the Bukkit API: only the members the plug-in calls, with their real kinds and signatures.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {
	private String _joinMessage;

	public PlayerJoinEvent(Player playerJoined, String joinMessage) {
		super(playerJoined);
		_joinMessage = joinMessage;
	}

	public String getJoinMessage() {
		return _joinMessage;
	}

	public void setJoinMessage(String joinMessage) {
		_joinMessage = joinMessage;
	}
}
