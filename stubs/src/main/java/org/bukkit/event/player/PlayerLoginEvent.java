// Stand-in of the Bukkit API: only the members the plug-in calls, with their real kinds and signatures.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent extends PlayerEvent {
	public enum Result { ALLOWED, KICK_OTHER }

	private Result _result = Result.ALLOWED;
	private String _message = "";

	public PlayerLoginEvent(Player player) {
		super(player);
	}

	public Result getResult() {
		return _result;
	}

	public String getKickMessage() {
		return _message;
	}

	public void disallow(Result result, String message) {
		_result = result;
		_message = message;
	}
}
