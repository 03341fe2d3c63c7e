// Stand-in for Minecraft 1.7.10: a pressure plate, pressed (metadata 1) by an entity on it.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public abstract class BlockBasePressurePlate extends Block
{
	protected BlockBasePressurePlate(Material material)
	{
		super(material);
	}

	@Override
	public void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity)
	{
		if (!world.isRemote && world.getBlockMetadata(x, y, z) == 0)
			world.setBlockMetadataWithNotify(x, y, z, 1, 3);
	}
}
