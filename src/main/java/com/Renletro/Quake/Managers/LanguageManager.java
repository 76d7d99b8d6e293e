/*
 * Builds chat text. The locale's YAML file is loaded on every call, the key's value or the default
 * is taken, replacements are applied, then colour codes, then PlaceholderAPI for a known player.
 * Because the file is read each time, edits to lang files show without a reload.
 */
package com.Renletro.Quake.Managers;

import com.Renletro.Quake.Quake;
import com.Renletro.Quake.hooks.HookPlaceholderAPI;

import java.io.File;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Texts by key from lang/<locale>.yml in the data folder, or the given default where the file has no
 * such key.
 */
public class LanguageManager {

	/**
	 * @param uuid the player the text is for, null for none (no placeholders then)
	 * @param replacements each key found in the text is replaced by its value, may be null
	 * @return the text with its replacements, '&' colour codes and PlaceholderAPI placeholders
	 */
	public static String getTextMessage(UUID uuid, String locale, String key, String def, Map<String, String> replacements){
		File f = new File(Quake.getPlugin().getDataFolder(), "lang/" + locale + ".yml");
		String text = YamlConfiguration.loadConfiguration(f).getString(key, def);
		if(replacements != null){
			for(Map.Entry<String, String> me : replacements.entrySet()){
				// Replacements run before colour translation, so '&' codes inside replaced values
				// are coloured too. For example, (%COUNT%/%MAX%) becomes (2/4).
				text = text.replace(me.getKey(), me.getValue());
			}
		}
		text = ChatColor.translateAlternateColorCodes('&', text);
		if(uuid != null && Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI")){
			text = HookPlaceholderAPI.checkPlaceholders(text, uuid);
		}
		return text;
	}

	public static void sendMessage(Player p, String key, String def, Map<String, String> replacements){
		// Uses the player's client locale, so en_us loads lang/en_us.yml; a locale without a file
		// yields the default text.
		p.sendMessage(getTextMessage(p.getUniqueId(), p.getLocale(), key, def, replacements));
	}

	public static String getDefaultLocale(){
		return Quake.getPlugin().getConfig().getString("default-locale", "en_us");
	}
}
