/*
 * Cancelable server-side event fired when a snowman places snow, holding the snowman and the
 * target location of the snow block. A listener cancels it to refuse that placement.
 */
package ml.luxinfine.events.entity;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

import ml.luxinfine._1685651623148.tiqa;
import ml.luxinfine.helper.utils.objects.Location;

import net.minecraft.entity.monster.EntitySnowman;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

/** Эвент вызывается при размещении снега снеговиком
 * @param snowman - снеговик
 * @param target - размещаемый блок */
@Cancelable
@Environment(value = TargetSide.SERVER)
public final class SnowmanSpawnSnowEvent extends Event
{

	public final EntitySnowman snowman;
	public final Location target;

	public SnowmanSpawnSnowEvent(EntitySnowman snowman, Location target)
	{
		this.snowman = snowman;
		this.target = target;
	}

	@Override
	public String toString()
	{
		// Formats both objects through their own toString, using the tiqa.float_default pattern.
		return String.format(tiqa.float_default, snowman.toString(), target.toString());
	}

	public EntitySnowman getSnowman()
	{
		return snowman;
	}

	public Location getTarget()
	{
		return target;
	}

}
