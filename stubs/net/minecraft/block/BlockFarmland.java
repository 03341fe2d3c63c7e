// Stand-in for Minecraft 1.7.10: farmland, which an entity falling on it tramples back to dirt.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

public class BlockFarmland extends Block
{
	protected BlockFarmland()
	{
		super(Material.ground);
	}

	@Override
	public void onFallenUpon(World world, int x, int y, int z, Entity entity, float fallDistance)
	{
		if (!world.isRemote && world.rand.nextFloat() < fallDistance - 0.5F)
			world.setBlock(x, y, z, Blocks.dirt);
	}
}
