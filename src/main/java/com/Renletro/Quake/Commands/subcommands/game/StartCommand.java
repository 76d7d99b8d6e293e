/*
 * Force-starts an arena by name or ID for anyone holding the configured permission, which defaults
 * to quake.modo. After the permission and argument-count checks it resolves the arena and calls
 * arena.start. It then reports back to the sender with the arena name put into the ForceStart
 * message.
 */
package com.Renletro.Quake.Commands.subcommands.game;

import com.Renletro.Quake.Arena.Arena;
import com.Renletro.Quake.Commands.BasicCommand;
import com.Renletro.Quake.Managers.LanguageManager;
import com.Renletro.Quake.Quake;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class StartCommand implements BasicCommand {

	private final Quake _plugin;
	public StartCommand(Quake pl) {
		this._plugin = pl;
	}


	@Override
	public boolean onCommand(final Player player,final String[] args)
	{
		if(!Quake.hasPermission(player, this.getPermission()) ){
			LanguageManager.sendMessage(player, "Command.NoPermission", "&cYou don't have permission to do that.", null);
			return true;
		}

		// Exactly one argument is required; none or several both send the missing-arguments
		// message followed by help.
		if (args.length != 1 ) {
			LanguageManager.sendMessage(player, "Command.ArgsMissing", "&cMissing arguments !", null);
			help( player );
			return true;
		}

		Arena arena = null;
		// A name match wins over an ID. An argument of up to nine digits is an arena ID only when
		// no arena has that name.
		if (this._plugin._am.exist(args[0])) {
			arena = this._plugin._am.getArenabyName(args[0]);
		}
		else if(args[0].matches("^\\d{1,9}$")){
			// At most nine digits keeps the largest accepted value, 999999999, under
			// Integer.MAX_VALUE (2147483647), so parseInt here cannot throw. A tenth digit fails
			// the pattern and leaves arena null.
			arena = this._plugin._am.getArenabyID(Integer.parseInt(args[0]));
		}


		if(arena == null){
			LanguageManager.sendMessage(player, "Command.NoArena", "&aCan't find the wished Arena.", null);
			help(player);
			return true;
		}

		arena.start();
		// The map pairs the %ARENA% placeholder with arena._name for the ForceStart message, which
		// is sent only after arena.start returns.
		final HashMap<String, String> sr = new HashMap<>();
		sr.put("%ARENA%", arena._name);
		LanguageManager.sendMessage(player, "Command.ForceStart", "&aForce beginning for the arena &e%ARENA%", sr);


		return true;
	}

	@Override
	public void help(Player p) {
        if (Quake.hasPermission(p, this.getPermission())) {
            LanguageManager.sendMessage(p, "Command.Help.Start", "&e/quake start [Arena] &f- &6Force start an arena.", null);
        }
	}

	@Override
	public String getUse(Player p) {
		if(Quake.hasPermission(p, this.getPermission())){
			return LanguageManager.getTextMessage(p.getUniqueId(), p.getLocale(), "Command.Usage.Start", "/quake start [Arena]", null);
		}
		return "";
	}

	@Override
	public String getPermission() {
		return this._plugin.getConfig().getString("Command-Permission.Start", "quake.modo");
	}
}
