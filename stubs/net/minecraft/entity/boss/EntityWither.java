// Stand-in for Minecraft 1.7.10: the wither.
package net.minecraft.entity.boss;

import net.minecraft.entity.monster.EntityMob;
import net.minecraft.world.World;

public class EntityWither extends EntityMob
{
	public EntityWither(World world)
	{
		super(world);
		this.setSize(0.9F, 4.0F);
		this.isImmuneToFire = true;
	}

	@Override
	public float getMaxHealth()
	{
		return 300.0F;
	}
}
