/*
 * Cancelable server-side event reporting damage to an entity, with its source, its amount and the
 * path that raised it, named by Type. The amount is final, so a listener can only cancel the
 * event; it cannot change the damage it carries.
 */
package ml.luxinfine.events.entity;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

import ml.luxinfine._1685651623148.uv;

import net.minecraft.entity.Entity;
import net.minecraft.util.DamageSource;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Cancelable
@Environment(value = TargetSide.SERVER)
public final class EntityDamageEvent extends Event
{

	public final Entity entity;
	public final DamageSource source;
	public final float damage;
	public final Type type;

	public EntityDamageEvent(Entity entity, DamageSource source, float damage, Type type)
	{
		this.entity = entity;
		this.source = source;
		this.damage = damage;
		this.type = type;
	}

	public Entity getEntity()
	{
		return entity;
	}

	public DamageSource getSource()
	{
		return source;
	}

	public float getDamage()
	{
		return damage;
	}

	public Type getType()
	{
		return type;
	}

	@Override
	public String toString()
	{
		// Shows the damage type name and the source entity taken from the DamageSource, rather
		// than the source object itself, followed by the amount and the Type name.
		return String.format(uv.boolean_default, entity.toString(), source.getDamageType(), source.getSourceOfDamage(), damage, type.name());
	}

	@Environment(value = TargetSide.SERVER)
	public enum Type
	{
		ATTACK_ENTITY_FROM,
		DAMAGE_ENTITY
	}

}
