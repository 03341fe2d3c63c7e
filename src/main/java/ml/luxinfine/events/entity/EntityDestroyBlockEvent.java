/*
 * Carries the entity, the target location and the willSpawn flag for deciding whether an entity
 * may break a block. It is marked HasResult and not Cancelable, so listeners answer by setting the
 * Result (ALLOW, DENY or DEFAULT) rather than by cancelling.
 */
package ml.luxinfine.events.entity;

import cpw.mods.fml.common.eventhandler.Event;

import ml.luxinfine.helper.utils.objects.Location;

import net.minecraft.entity.Entity;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

/**
 * Эвент вызывается для определения, может ли сущность сломать блок.
 */
@Event.HasResult
@Environment(value = TargetSide.SERVER)
public final class EntityDestroyBlockEvent extends Event
{

	public final Entity entity;
	public final Location target;
	public final boolean willSpawn;

	public EntityDestroyBlockEvent(Entity entity, Location target, boolean willSpawn)
	{
		this.entity = entity;
		this.target = target;
		this.willSpawn = willSpawn;
	}

	public Entity getEntity()
	{
		return entity;
	}

	public Location getTarget()
	{
		return target;
	}

	public boolean isWillSpawn()
	{
		return willSpawn;
	}
}
