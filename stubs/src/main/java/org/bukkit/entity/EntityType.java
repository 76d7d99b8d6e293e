// Stand-in of the Bukkit API: only the members the plug-in calls, with their real kinds and signatures.
package org.bukkit.entity;

public enum EntityType {
	ARROW(Entity.class), FIREWORK(Firework.class), PLAYER(Player.class), ZOMBIE(Monster.class), ZOMBIE_VILLAGER(Monster.class),
	SKELETON(Monster.class), CREEPER(Monster.class), COW(Animals.class), PIG(Animals.class), SHEEP(Animals.class),
	VILLAGER(LivingEntity.class);

	private final Class<? extends Entity> _clazz;

	EntityType(Class<? extends Entity> clazz) {
		_clazz = clazz;
	}

	public Class<? extends Entity> getEntityClass() {
		return _clazz;
	}

	public boolean isAlive() {
		return LivingEntity.class.isAssignableFrom(_clazz);
	}
}
