/*
 * Handles a subcommand that sets an arena's maximum player count from two arguments: an arena name
 * or numeric ID, then a number. onCommand checks permission first, then the argument count, then
 * resolves the arena through the plugin's arena manager, and only then parses the number. Each
 * failure sends a localized message. Every failure after the permission check also shows the help
 * line. help and getUse show text only to players who pass the same permission check, whose node
 * comes from getPermission.
 */
package com.Renletro.Quake.Commands.subcommands.configurate;

import com.Renletro.Quake.Arena.Arena;
import com.Renletro.Quake.Commands.BasicCommand;
import com.Renletro.Quake.Managers.LanguageManager;
import com.Renletro.Quake.Quake;

import org.bukkit.entity.Player;

public class SetMaxCommand implements BasicCommand {

	private final Quake _plugin;
	
    public SetMaxCommand(Quake pl)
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
        
        // Exactly two arguments are required, so one or three both end here with the usage help.
        if(args.length != 2)
		{
			LanguageManager.sendMessage(player, "Command.ArgsMissing", "&cMissing arguments !", null);
			help(player);
			return true;
		}
		
		Arena arena = null;
		
		// A name match is tried first, so an arena named "3" wins over the arena with ID 3. Digits
		// (up to nine) are read as an ID only when no arena has that name.
		if(_plugin._am.exist(args[0]))
        {
			arena = _plugin._am.getArenabyName(args[0]);
		}
		else if (args[0].matches("^\\d{1,9}$"))
		{
			// Nine digits at most is 999999999, below Integer.MAX_VALUE of 2147483647, so this
			// parse cannot overflow and needs no try block.
			arena = _plugin._am.getArenabyID(Integer.parseInt(args[0]));
		}

		if(arena != null)
		{
			// Anything thrown in this block is reported as a bad number, whether it is a
			// NumberFormatException from input like "ten" or an exception from setMax.
			try
			{
				int max = Integer.parseInt(args[1]);
				
				arena.setMax(max);
				
				LanguageManager.sendMessage(player, "Command.SetMax", "&aSet the max player with success !", null);
			}
			catch(Exception ex)
			{
				LanguageManager.sendMessage(player, "Command.NeedNumber", "&cNeed a number as argument!", null);
				
				help(player);
			}
		}		
		else
		{
			LanguageManager.sendMessage(player, "Command.NoArena", "&aCan't find the wished Arena.", null);
			
			help(player);
		}
		
		return true;
	}
	@Override
	public void help(Player p)
	{
		if(Quake.hasPermission(p, getPermission()))
		{
			LanguageManager.sendMessage(p, "Command.Help.SetMax", "&e/quake setmax [Arena] [Number] &f- &6Set max player in the arena.", null);
		}
	}

	@Override
	public String getUse(Player p)
	{
		if(Quake.hasPermission(p, getPermission()))
		{
			return LanguageManager.getTextMessage(p.getUniqueId(), p.getLocale(), "Command.Usage.SetMax", "/quake setmax [Arena] [Number]", null);
		}
		
		return "";
	}

	@Override
	public String getPermission()
	{
		// The node is read from the config key Command-Permission.SetMax, falling back to
		// quake.edit when the key is absent.
		return _plugin.getConfig().getString("Command-Permission.SetMax", "quake.edit");
	}
}
