/*
 * Handles a subcommand that takes an arena, by name or by an ID of up to nine digits, plus a
 * second argument that it stores with setName. After the permission check and the two-argument
 * check, it resolves the arena. It then sends the SetName success text, or the not-found message
 * and help. Help, usage and permission read the SetMap keys, with quake.edit as the default node.
 */
package com.Renletro.Quake.Commands.subcommands.configurate.entity;

import com.Renletro.Quake.Arena.Arena;
import com.Renletro.Quake.Commands.BasicCommand;
import com.Renletro.Quake.Managers.LanguageManager;
import com.Renletro.Quake.Quake;

import org.bukkit.entity.Player;

public class EntityWhiteListCommand implements BasicCommand {

	private final Quake _plugin;

    public EntityWhiteListCommand(Quake pl)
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
        
        // Exactly two arguments are required; any other count shows help and stops.
        if(args.length != 2)
		{
			LanguageManager.sendMessage(player, "Command.ArgsMissing", "&cMissing arguments !", null);
			help(player);
			return true;
		}
		
		Arena arena = null;
		
		// A name match is tried first; input of up to nine digits then falls back to a lookup by numeric ID.
		if(_plugin._am.exist(args[0]))
        {
			arena = _plugin._am.getArenabyName(args[0]);
		}
		else if (args[0].matches("^\\d{1,9}$"))
		{
			arena = _plugin._am.getArenabyID(Integer.parseInt(args[0]));
		}

		if(arena != null)
		{
			// The second argument becomes the arena's name exactly as typed.
			arena.setName(args[1]);

			LanguageManager.sendMessage(player, "Command.SetName", "&aSet the name success !", null);
		}		
		else
		{
			LanguageManager.sendMessage(player, "Command.NoArena",	"&aCan't find the wished Arena.", null);
			
			help(player);
		}
		return true;
	}

	//// HELP UTILS
	@Override
	public void help(Player p)
	{
		if(Quake.hasPermission(p, getPermission()))
		{
			LanguageManager.sendMessage(p, "Command.Help.SetMap", "&e/quake setmap [Arena] [Name] &f- &6Set display name in the lobby.", null);
		}
	}

	@Override
	public String getUse(Player p)
	{
		if(Quake.hasPermission(p, getPermission()))
		{
			return LanguageManager.getTextMessage(p.getUniqueId(), p.getLocale(), "Command.Usage.SetMap", "/quake setmap [Arena] [Name]", null);
		}
		
		return "";
	}

	@Override
	public String getPermission()
	{
		// This reads the same config key as SetNameCommand, so changing that entry changes the
		// node for both.
		return _plugin.getConfig().getString("Command-Permission.SetMap", "quake.edit");
	}
}
