/*
 * Handles a subcommand that sets an arena's minimum player count. onCommand checks permission and
 * requires exactly two arguments. It resolves the first argument as an arena name, or else as an
 * ID of up to nine digits, and returns early with the not-found message and help when neither
 * matches. Only after that guard is the second argument parsed and passed to setMin.
 */
package com.Renletro.Quake.Commands.subcommands.configurate;

import com.Renletro.Quake.Arena.Arena;
import com.Renletro.Quake.Commands.BasicCommand;
import com.Renletro.Quake.Managers.LanguageManager;
import com.Renletro.Quake.Quake;

import org.bukkit.entity.Player;

public class SetMinCommand implements BasicCommand {

	private final Quake _plugin;

    public SetMinCommand(Quake pl)
    {
        _plugin = pl;
    }

	@Override
	public boolean onCommand(Player player, String[] args)
	{
		if (!Quake.hasPermission(player, getPermission()))
		{
			LanguageManager.sendMessage(player, "Command.NoPermission", "&cYou don't have permission to do that.", null);
			return true;
        }

        if(args.length != 2)
		{
			LanguageManager.sendMessage(player, "Command.ArgsMissing", "&cMissing arguments !", null);
			help(player);
			return true;
		}

		Arena arena = null;

		// The name lookup comes first, so an arena whose name is all digits is found by name
		// before any ID lookup is tried.
		if(_plugin._am.exist(args[0]))
        {
			arena = _plugin._am.getArenabyName(args[0]);
		}
		else if (args[0].matches("^\\d{1,9}$"))
        {
			arena = _plugin._am.getArenabyID(Integer.valueOf(args[0]));
        }

		if(arena == null)
		{
			LanguageManager.sendMessage(player, "Command.NoArena", "&aCan't find the wished Arena.", null);
			help(player);
			return true;
		}

		// A non-numeric count such as "five", or an exception thrown by setMin, lands in the catch
		// and is reported as a bad number.
		try
		{
			int min = Integer.parseInt(args[1]);

			arena.setMin(min);

			LanguageManager.sendMessage(player, "Command.SetMin", "&aSet the minimum player with success !", null);
		}
		catch(Exception ex)
		{
			LanguageManager.sendMessage(player, "Command.NeedNumber", "&cNeed a number as argument!", null);
			help(player);
		}

		return true;
	}

	@Override
	public void help(Player p)
	{
		// Players without the node get no help text at all, even after a failed command.
		if(Quake.hasPermission(p, getPermission()))
		{
			LanguageManager.sendMessage(p, "Command.Help.SetMin", "&e/quake setmin [Arena] [Number] &f- &6Set minimum player in the arena.", null);
		}
	}

	@Override
	public String getUse(Player p)
	{
		if(Quake.hasPermission(p, getPermission()))
		{
			return LanguageManager.getTextMessage(p.getUniqueId(), p.getLocale(), "Command.Usage.SetMin", "/quake setmin [Arena] [Number]", null);
		}
		return "";
	}

	@Override
	public String getPermission()
	{
		// Config key Command-Permission.SetMin, defaulting to quake.edit when the key is missing.
		return _plugin.getConfig().getString("Command-Permission.SetMin", "quake.edit");
	}
}
