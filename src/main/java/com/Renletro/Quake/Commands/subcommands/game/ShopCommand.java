/*
 * Opens the shop for a player who passes the permission check. It looks up whether the player is
 * in an arena and, unless the config allows shopping in game, stops there. Otherwise it calls
 * _shop.getMainShop and then _imm.show for the same player.
 */
package com.Renletro.Quake.Commands.subcommands.game;

import com.Renletro.Quake.Arena.Arena;
import com.Renletro.Quake.Commands.BasicCommand;
import com.Renletro.Quake.Managers.LanguageManager;
import com.Renletro.Quake.Quake;

import org.bukkit.entity.Player;

public class ShopCommand implements BasicCommand {

	private final Quake _plugin;
	public ShopCommand(Quake pl) {
		this._plugin = pl;
	}

	@Override
	public boolean onCommand(final Player p, final String[] args) {
		if(!Quake.hasPermission(p, this.getPermission())){
			LanguageManager.sendMessage(p, "Command.NoPermission", "&cYou don't have permission to do that.", null);
			return true;
		}
		final Arena arena = this._plugin._am.getArenabyPlayer(p);
		// The shop-in-game key defaults to false, so a player found in an arena is refused unless
		// the config sets it to true. A null arena means the player is in no game and may
		// continue.
		if(arena != null && !this._plugin.getConfig().getBoolean("shop-in-game", false)){
			LanguageManager.sendMessage(p, "Command.Shop", "&cThis command is not allow to use inside a game.", null);
			return false;
		}
		this._plugin._shop.getMainShop(p);
		this._plugin._imm.show(p);
		return false;
	}

	@Override
	public void help(Player p) {
        if (Quake.hasPermission(p, this.getPermission())) {
            LanguageManager.sendMessage(p, "Command.Help.Shop", "&e/quake shop &f- &6Open the shop.", null);
        }
	}

	@Override
	public String getUse(Player p) {
		if(Quake.hasPermission(p, this.getPermission())){
			return LanguageManager.getTextMessage(p.getUniqueId(), p.getLocale(), "Command.Usage.Shop", "/quake shop", null);
		}
		return "";
	}

	@Override
	public String getPermission() {
		return this._plugin.getConfig().getString("Command-Permission.Shop", "quake.player");
	}

}
