/*
 * A cancelable server event for a pressure plate being triggered. It carries the plate's location
 * and the entity involved, readable as public final fields or through getters.
 */
package ml.luxinfine.events.blocks;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

import ml.luxinfine._1685651623148.bl;
import ml.luxinfine.helper.utils.objects.Location;

import net.minecraft.entity.Entity;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

/**
 * Срабатывание нажимной плиты
 */
@Cancelable
@Environment(TargetSide.SERVER)
public final class PressurePlateStartEvent extends Event {

	public final Location location;
	public final Entity entity;

	public PressurePlateStartEvent(Location location, Entity entity) {
		this.location = location;
		this.entity = entity;
	}

	@Override
	public String toString() {
		// Both values are handed to String.format as they are, so their text comes from the
		// pattern constant and their own toString.
		return String.format(bl.boolean_this, location, entity);
	}

	public Location getLocation()
	{
		return location;
	}

	public Entity getEntity()
	{
		return entity;
	}

}
