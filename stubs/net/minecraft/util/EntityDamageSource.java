// Stand-in for Minecraft 1.7.10: damage caused directly by an entity.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSource extends DamageSource
{
	public Entity damageSourceEntity;

	public EntityDamageSource(String type, Entity source)
	{
		super(type);
		this.damageSourceEntity = source;
	}

	@Override
	public Entity getEntity()
	{
		return this.damageSourceEntity;
	}
}
