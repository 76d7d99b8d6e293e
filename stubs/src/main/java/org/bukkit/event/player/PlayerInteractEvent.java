// Stand-in of the Bukkit API: only the members the plug-in calls, with their real kinds and signatures.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends PlayerEvent {
	private final Action _action;
	private final ItemStack _item;

	public PlayerInteractEvent(Player who, Action action, ItemStack item) {
		super(who);
		_action = action;
		_item = item;
	}

	public Action getAction() {
		return _action;
	}

	public ItemStack getItem() {
		return _item;
	}
}
