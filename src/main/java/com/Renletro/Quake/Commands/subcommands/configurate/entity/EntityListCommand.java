/*
 * Lists every living entity type to the player, one localized line each, showing a display name
 * and a category. onCommand checks permission, walks EntityType.values(), and for each type where
 * isAlive() is true fills a placeholder map. LanguageManager substitutes that map into the
 * Command.EntityTypeList message. The private helpers classify a type by testing whether its
 * entity class is a subtype of Monster, Animals or HumanEntity. The command's arguments are never
 * read.
 */
package com.Renletro.Quake.Commands.subcommands.configurate.entity;

import com.Renletro.Quake.Commands.BasicCommand;
import com.Renletro.Quake.Managers.LanguageManager;
import com.Renletro.Quake.Quake;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Animals;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;

public class EntityListCommand implements BasicCommand {

	private final Quake _plugin;

    public EntityListCommand(Quake pl)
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


        // Types are sent in the enum's declaration order, one message each, so the output grows
        // with the size of the server's entity list.
        for (EntityType et : EntityType.values()) {
        	
        	
        	if(et.isAlive()) {
        		// A new map for each type keeps one type's placeholders from carrying into the
        		// next message.
        		Map<String,String> sr = new HashMap<String,String>();
        		
        		// Checks run in order and the first match wins, so a type fitting several
        		// categories gets the earliest label; living types matching none get the Unknown
        		// label.
        		if(isMonster(et)) {
        			sr.put("%kindness%", LanguageManager.getTextMessage(player.getUniqueId(), player.getLocale(), "kindness.monster", "Monster", null));
                } else if(isAnimal(et)) {
                	sr.put("%kindness%", LanguageManager.getTextMessage(player.getUniqueId(), player.getLocale(), "kindness.animal", "Animal", null));
                } else if(isHuman(et)) {
                	sr.put("%kindness%", LanguageManager.getTextMessage(player.getUniqueId(), player.getLocale(), "kindness.human", "Human", null));
                } else if (!et.isAlive()){
                	sr.put("%kindness%", LanguageManager.getTextMessage(player.getUniqueId(), player.getLocale(), "kindness.object", "Object", null));
                } else {
                	sr.put("%kindness%", LanguageManager.getTextMessage(player.getUniqueId(), player.getLocale(), "kindness.unknwon", "Unknown", null));
                }
        		
        		sr.put("%entitytype%", et.name());
        		// The key and fallback text both come from the enum name: CAVE_SPIDER gives the
        		// key creature.cave-spider and the fallback "cave spider".
        		sr.put("%creature%", LanguageManager.getTextMessage(player.getUniqueId(), player.getLocale(), "creature."+et.name().toLowerCase().replace("_", "-"), et.name().toLowerCase().replace("_", " "), null));
                LanguageManager.sendMessage(player, "Command.EntityTypeList", "&a%creature% &f- &eStatus&f: &a%kindness%", sr);
        	}
        	
		}
        
		return true;
	}

	@Override
	public void help(Player p)
	{
		if(Quake.hasPermission(p, getPermission()))
		{
			LanguageManager.sendMessage(p, "Command.Help.EntityTypeList", "&e/quake entitylist&f- &6List all available Entity types for the whitelist.", null);
		}
	}

	@Override
	public String getUse(Player p)
	{
		if(Quake.hasPermission(p, getPermission()))
		{
			return LanguageManager.getTextMessage(p.getUniqueId(), p.getLocale(), "Command.Usage.EntityTypeList", "/quake entitylist", null);
		}
		
		return "";
	}

	@Override
	public String getPermission()
	{
		// Config key Command-Permission.EntityTypeList, defaulting to quake.edit.
		return _plugin.getConfig().getString("Command-Permission.EntityTypeList", "quake.edit");
	}
	
	
	//// UTILS


	private boolean isMonster(EntityType type) {
	    // True when the type's entity class is Monster itself or any subtype of it.
	    return Monster.class.isAssignableFrom(type.getEntityClass());
	}
	
	private boolean isAnimal(EntityType type) {
	    return Animals.class.isAssignableFrom(type.getEntityClass());
	}
	
	private boolean isHuman(EntityType type) {
		return HumanEntity.class.isAssignableFrom(type.getEntityClass());
	}
}
