// Stand-in of the Bukkit API: only the members the plug-in calls, with their real kinds and signatures.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerToggleSneakEvent extends PlayerEvent implements Cancellable {
	private boolean _cancel;

	public PlayerToggleSneakEvent(Player player) {
		super(player);
	}

	@Override
	public boolean isCancelled() {
		return _cancel;
	}

	@Override
	public void setCancelled(boolean cancel) {
		_cancel = cancel;
	}
}
