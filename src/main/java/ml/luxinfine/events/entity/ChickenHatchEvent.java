package ml.luxinfine.events.entity;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

import ml.luxinfine._1685651623148.wgii;

import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.projectile.EntityEgg;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

/** Эвент вызывается при попытке вылупления цыпленка из яйца
 * В случае отмены цыпленок не вылупится
 * @param egg - яйцо
 * @param chicken - цыпленок из яйца */
@Cancelable
@Environment(value = TargetSide.SERVER)
public final class ChickenHatchEvent extends Event
{

	public final EntityEgg egg;
	public final EntityChicken chicken;

	public ChickenHatchEvent(EntityEgg egg, EntityChicken chicken)
	{
		this.egg = egg;
		this.chicken = chicken;
	}

	@Override
	public String toString()
	{
		return String.format(wgii.catch_const, egg.toString(), chicken.toString());
	}

	public EntityEgg getEgg()
	{
		return egg;
	}

	public EntityChicken getChicken()
	{
		return chicken;
	}
}
