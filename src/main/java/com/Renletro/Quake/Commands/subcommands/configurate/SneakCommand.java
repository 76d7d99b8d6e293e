/*
 * Toggles sneaking for one arena, and allows the change only while the arena's status is WAIT.
 * onCommand checks permission, requires exactly one argument, and resolves it as an arena name or
 * else as an ID of up to nine digits. It then flips the setting through toggleSneak and reports
 * the outcome. Any other status gets an in-progress message instead, and an unknown arena gets the
 * not-found message plus help.
 */
package com.Renletro.Quake.Commands.subcommands.configurate;

import com.Renletro.Quake.Arena.Arena;
import com.Renletro.Quake.Commands.BasicCommand;
import com.Renletro.Quake.Managers.LanguageManager;
import com.Renletro.Quake.Quake;
import com.Renletro.Quake.Utils.ArenaStatus;

import org.bukkit.entity.Player;

public class SneakCommand implements BasicCommand {
	
	private final Quake _plugin;

    public SneakCommand(Quake pl)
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
        
        // The single argument is the arena; no argument or extra arguments show help.
        if(args.length != 1)
		{
			LanguageManager.sendMessage(player, "Command.ArgsMissing", "&cMissing arguments !", null);
			help(player);
			return true;
		}
		
		Arena arena = null;
		
		// A name match is tried first; input of up to nine digits is then an arena ID.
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
		    // Changes are refused unless the status equals WAIT, so every other status gets the
		    // in-progress message.
		    if(arena.getStatus().equals(ArenaStatus.WAIT))
		    {
                // The reply follows toggleSneak's return value: false sends the enable text, true
                // sends the disable text.
                if (!arena.toggleSneak())
    		    {
    		        LanguageManager.sendMessage(player, "Command.EnableSneak", "&aEnable Sneaking sucessfull!", null);
    		    }
    		    else
    		    {
    	            LanguageManager.sendMessage(player, "Command.DisableSneak", "&aDisable Sneaking sucessfull!", null);
    		    }
		    }	
		    else
		    {
		        LanguageManager.sendMessage(player, "Command.Arena-in-Progress", "&cThis Arena is currently in game progress.", null);
		    }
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
			LanguageManager.sendMessage(p, "Command.Help.ToggleSneak", "&e/quake sneak [Arena]&f- &6Toggle sneak in Arena.", null);
		}
	}
	
	@Override
	public String getUse(Player p)
	{
		if(Quake.hasPermission(p, getPermission()))
		{
			return LanguageManager.getTextMessage(p.getUniqueId(), p.getLocale(), "Command.Usage.ToggleSneak", "/quake sneak [Arena]", null);
		}
		
		return "";
	}
	
	@Override
	public String getPermission()
	{
		// Config key Command-Permission.ToggleSneak, defaulting to quake.edit.
		return _plugin.getConfig().getString("Command-Permission.ToggleSneak", "quake.edit");
	}
	
}
