// Stand-in for Bukkit 1.7.10: an entity about to take damage; listeners may cancel it.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;

public class EntityDamageEvent extends EntityEvent implements Cancellable {
	private static final HandlerList handlers = new HandlerList();
	private boolean cancelled;

	public EntityDamageEvent(Entity damagee) {
		super(damagee);
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}

	/**
	 * Bukkit lists many more causes, such as FALL; only two exist here.
	 */
	public enum DamageCause {
		ENTITY_ATTACK, PROJECTILE
	}
}
