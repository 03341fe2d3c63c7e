// Stand-in for Minecraft 1.7.10: the empty (rideable) minecart.
package net.minecraft.entity.item;

import net.minecraft.world.World;

public class EntityMinecartEmpty extends EntityMinecart
{
	public EntityMinecartEmpty(World world)
	{
		super(world);
	}
}
