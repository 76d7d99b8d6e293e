/*
 * Contract for /quake subcommands, which QuakeCommand looks up by name, lists through getUse and
 * calls with the player and the remaining arguments.
 */
package com.Renletro.Quake.Commands;

import org.bukkit.entity.Player;

/**
 * A /quake subcommand: the player's arguments come without the subcommand's name.
 */
public interface BasicCommand {

	boolean onCommand(Player player, String[] args);

	void help(Player p);

	/**
	 * @return the usage line, or "" when the player may not use the command
	 */
	String getUse(Player p);

	String getPermission();
}
