// Stand-in for Minecraft 1.7.10: damage by a projectile (the direct source) that some other entity caused.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSourceIndirect extends EntityDamageSource
{
	private final Entity indirectEntity;

	public EntityDamageSourceIndirect(String type, Entity source, Entity indirect)
	{
		super(type, source);
		this.indirectEntity = indirect;
	}

	@Override
	public Entity getSourceOfDamage()
	{
		return this.damageSourceEntity;
	}

	@Override
	public Entity getEntity()
	{
		return this.indirectEntity;
	}
}
