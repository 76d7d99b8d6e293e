/*
 * Force-stops an arena. It checks the permission, which defaults to quake.modo, and requires
 * exactly one argument. It resolves that argument to an arena by name or, failing that, by a
 * one-to-nine-digit ID, calls arena.stop, and confirms to the sender with the arena name filled
 * in. A failed lookup sends the no-arena message plus help.
 */
package com.Renletro.Quake.Commands.subcommands.game;

import com.Renletro.Quake.Arena.Arena;
import com.Renletro.Quake.Commands.BasicCommand;
import com.Renletro.Quake.Managers.LanguageManager;
import com.Renletro.Quake.Quake;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class StopCommand implements BasicCommand
{

	private final Quake _plugin;

	public StopCommand(final Quake pl) {
		this._plugin = pl;
	}

	@Override
	public boolean onCommand(final Player player,final String[] args) {
		if (!Quake.hasPermission(player, this.getPermission()))
		{
			LanguageManager.sendMessage(player, "Command.NoPermission", "&cYou don't have permission to do that.", null);
			return true;
		}

		if (args.length != 1)
		{
			LanguageManager.sendMessage(player, "Command.ArgsMissing", "&cMissing arguments !", null);
			this.help( player );
			return true;
		}

		Arena arena = null;
		// If the argument names an existing arena, it is used as a name even when it is all
		// digits; only otherwise is it tried as an ID.
		if (this._plugin._am.exist(args[0])) {
			arena = this._plugin._am.getArenabyName(args[0]);
		}
		else if(args[0].matches("^\\d{1,9}$")){
			arena = this._plugin._am.getArenabyID(Integer.parseInt(args[0]));
		}
		if (arena == null)
		{
			LanguageManager.sendMessage(player, "Command.NoArena", "&aCan't find the wished Arena.", null);

			this.help(player);
			return true;
		}
		// The arena reference is kept after stop so its _name can still fill the %ARENA%
		// placeholder below.
		arena.stop();
		final HashMap<String, String> sr = new HashMap<>();
		sr.put("%ARENA%", arena._name);
		LanguageManager.sendMessage(player, "Command.ForceStop", "&4Force stop for the arena %ARENA%", sr);

		return true;
	}

	@Override
	public void help(final Player p) {
        // Help and getUse both stay silent for a player without the permission: help sends nothing
        // and getUse returns an empty string.
        if (Quake.hasPermission(p, this.getPermission())) {
            LanguageManager.sendMessage(p, "Command.Help.Stop", "&e/quake stop [Arena] &f- &6Force stop an arena.", null);
        }
	}

	@Override
	public String getUse(final Player p) {
		if(Quake.hasPermission(p, this.getPermission())){
			return LanguageManager.getTextMessage(p.getUniqueId(), p.getLocale(), "Command.Usage.Stop", "/quake stop [Arena]", null);
		}
		return "";
	}

	@Override
	public String getPermission()
	{
		return this._plugin.getConfig().getString("Command-Permission.Stop", "quake.modo");
	}
}
