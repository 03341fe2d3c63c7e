// Stand-in for Bukkit 1.7.10: an entity about to be damaged by another entity (listened to through EntityDamageEvent's list).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent {
	private final Entity damager;

	public EntityDamageByEntityEvent(Entity damager, Entity damagee, DamageCause cause, double damage) {
		super(damagee);
		this.damager = damager;
	}

	public Entity getDamager() {
		return damager;
	}
}
