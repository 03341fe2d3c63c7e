/*
 * Cancelable server-side event for an enderman about to grab or place a block at a target
 * location. Listeners read the same final references through the public fields or the getters, and
 * they may cancel the event.
 */
package ml.luxinfine.events.entity;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

import ml.luxinfine._1685651623148.qkp;
import ml.luxinfine.helper.utils.objects.Location;

import net.minecraft.entity.monster.EntityEnderman;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Cancelable
@Environment(value = TargetSide.SERVER)
public final class EndermanGriefEvent extends Event
{

	public final EntityEnderman enderman;
	public final Location target;
	public final Action action;

	public EndermanGriefEvent(EntityEnderman enderman, Location target, Action action)
	{
		this.enderman = enderman;
		this.target = target;
		this.action = action;
	}

	@Override
	public String toString()
	{
		// Formats the enderman, the target and the action name with the qkp._l pattern.
		return String.format(qkp._l, enderman.toString(), target.toString(), action.name());
	}

	public EntityEnderman getEnderman()
	{
		return enderman;
	}

	public Location getTarget()
	{
		return target;
	}

	public Action getAction()
	{
		return action;
	}

	@Environment(value = TargetSide.SERVER)
	public enum Action
	{
		/**
		 * Only these two actions exist, so a listener that handles both covers every case.
		 */
		GRAB_BLOCK,
		PLACE_BLOCK
	}

}
