package com.Renletro.Quake.Utils;

import org.bukkit.entity.EntityType;

public class EntityTools {
	/**
	 * Get an entity type from name.
	 * @param name
	 * @return null if not found
	 */
	public static EntityType getEntityTypeByName(String name){
		for(EntityType et : EntityType.values()){
			// Matches enum constant names ignoring case, e.g. "zombie" finds ZOMBIE.
			if(et.name().equalsIgnoreCase(name)){
				return et;
			}
		}
		return null;
	}
}
