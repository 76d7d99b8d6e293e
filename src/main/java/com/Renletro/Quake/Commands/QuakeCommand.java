/*
 * Dispatches /quake for players only. The lowercased args[0] selects a subcommand from a fixed
 * table built once in the constructor, and the remaining arguments go to it. Without a match, it
 * lists every usage the player may see, in table order. The executor always reports the command as
 * handled.
 */
package com.Renletro.Quake.Commands;

import com.Renletro.Quake.Commands.subcommands.configurate.SetMaxCommand;
import com.Renletro.Quake.Commands.subcommands.configurate.SetMinCommand;
import com.Renletro.Quake.Commands.subcommands.configurate.SetNameCommand;
import com.Renletro.Quake.Commands.subcommands.configurate.SneakCommand;
import com.Renletro.Quake.Commands.subcommands.configurate.entity.EntityListCommand;
import com.Renletro.Quake.Commands.subcommands.configurate.entity.EntityWhiteListCommand;
import com.Renletro.Quake.Commands.subcommands.game.JoinCommand;
import com.Renletro.Quake.Commands.subcommands.game.ShopCommand;
import com.Renletro.Quake.Commands.subcommands.game.StartCommand;
import com.Renletro.Quake.Commands.subcommands.game.StopCommand;
import com.Renletro.Quake.Managers.LanguageManager;
import com.Renletro.Quake.Quake;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * The /quake executor: hands "/quake [subcommand] [args]" to the subcommand of that name.
 */
public class QuakeCommand implements CommandExecutor {

	/**
	 * Insertion order is the order usages are listed in; keys are lowercase because args[0] is
	 * lowercased before lookup.
	 */
	private final Map<String, BasicCommand> _commands = new LinkedHashMap<>();

	public QuakeCommand(Quake pl){
		_commands.put("join", new JoinCommand(pl));
		_commands.put("shop", new ShopCommand(pl));
		_commands.put("start", new StartCommand(pl));
		_commands.put("stop", new StopCommand(pl));
		_commands.put("setmax", new SetMaxCommand(pl));
		_commands.put("setmin", new SetMinCommand(pl));
		_commands.put("setmap", new SetNameCommand(pl));
		_commands.put("sneak", new SneakCommand(pl));
		_commands.put("entitylist", new EntityListCommand(pl));
		_commands.put("entitywhitelist", new EntityWhiteListCommand(pl));
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(!(sender instanceof Player)){
			// The console has no player or locale, so the default locale is used, and the null
			// UUID skips placeholders.
			sender.sendMessage(LanguageManager.getTextMessage(null, LanguageManager.getDefaultLocale(), "Command.PlayerOnly", "&cThis command is for players only.", null));
			return true;
		}
		Player p = (Player) sender;
		// Lowercasing makes /quake JOIN and /quake join the same.
		BasicCommand command = args.length == 0 ? null : _commands.get(args[0].toLowerCase());

		// No subcommand, or an unknown one, lists the usages the player may use.
		if(command == null){
			for(BasicCommand c : _commands.values()){
				String use = c.getUse(p);
				if(!use.isEmpty()) p.sendMessage(use);
			}
			return true;
		}
		// args[0] is dropped, so /quake join arena1 passes just "arena1"; the subcommand's own
		// boolean result is not used.
		command.onCommand(p, Arrays.copyOfRange(args, 1, args.length));
		// Returning true stops Bukkit from printing the plugin.yml usage text.
		return true;
	}
}
