// Stand-in for Minecraft 1.7.10: a mob that grows up.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityAgeable extends EntityCreature
{
	public EntityAgeable(World world)
	{
		super(world);
	}
}
