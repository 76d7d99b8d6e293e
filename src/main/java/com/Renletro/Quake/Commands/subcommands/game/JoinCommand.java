/*
 * Handles the join subcommand. It checks the permission and requires exactly one argument, then
 * resolves that argument to an arena, first by name and then as a numeric ID. It refuses a player
 * that arena already counts as in game, and otherwise hands the player to arena.joinArena. Every
 * failure sends a language message, and every failure except the permission one also sends the
 * help line.
 */
package com.Renletro.Quake.Commands.subcommands.game;

import com.Renletro.Quake.Arena.Arena;
import com.Renletro.Quake.Commands.BasicCommand;
import com.Renletro.Quake.Managers.LanguageManager;
import com.Renletro.Quake.Quake;

import org.bukkit.entity.Player;

public class JoinCommand implements BasicCommand{

	private final Quake _plugin;
	public JoinCommand(Quake pl) {
		this._plugin = pl;
	}


	@Override
	public boolean onCommand(final Player player,final String[] args)
	{

		if(!Quake.hasPermission(player, this.getPermission()) ){
			LanguageManager.sendMessage(player, "Command.NoPermission", "&cYou don't have permission to do that.", null);
			return true;
		}


		// No argument and more than one argument both end here with the same message.
		if (args.length != 1 ) {
			LanguageManager.sendMessage(player, "Command.ArgsMissing", "&cMissing arguments !", null);
			help( player );
			return true;
		}

		Arena arena = null;
		if (this._plugin._am.exist(args[0])) {
			arena = this._plugin._am.getArenabyName(args[0]);
		}
		else if(args[0].matches("^\\d{1,9}$")){
			// This runs only when no arena has this name, so a name like 12 wins over ID 12. The
			// nine-digit cap keeps the value at most 999999999, below Integer.MAX_VALUE, so
			// Integer.valueOf cannot overflow.
			arena = this._plugin._am.getArenabyID(Integer.valueOf(args[0]));
		}
		if(arena == null){
			LanguageManager.sendMessage(player, "Command.NoArena", "&aCan't find the wished Arena.", null);
			help(player);
			return true;
		}

		// Only the arena just resolved is asked whether it already holds the player.
		if (arena.isingame(player)) {
			LanguageManager.sendMessage(player, "Command.AlreadyInGame", "&cYou are already in game !", null);
			help(player);
			return true;
		}

		arena.joinArena(player);

		return true;
	}

	@Override
	public void help(Player p) {
        if (Quake.hasPermission(p, this.getPermission())) {
            LanguageManager.sendMessage(p, "Command.Help.Join", "&e/quake join [Arena] &f- &6Join an arena.", null);
        }
	}

	@Override
	public String getUse(Player p) {
		if(Quake.hasPermission(p, this.getPermission())){
			return LanguageManager.getTextMessage(p.getUniqueId(), p.getLocale(), "Command.Usage.Join", "/quake join [Arena]", null);
		}
		return "";
	}


	@Override
	public String getPermission() {
		// The node is read from the config on every call, falling back to quake.player when the
		// key is absent.
		return this._plugin.getConfig().getString("Command-Permission.Join", "quake.player");
	}

}
