// Stand-in for Minecraft 1.7.10: the pumpkin; put on two snow blocks it turns them into a snow golem.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.entity.monster.EntitySnowman;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

public class BlockPumpkin extends Block
{
	protected BlockPumpkin()
	{
		super(Material.wood);
	}

	@Override
	public void onBlockAdded(World world, int x, int y, int z)
	{
		if (!world.isRemote && world.getBlock(x, y - 1, z) == Blocks.snow && world.getBlock(x, y - 2, z) == Blocks.snow)
		{
			for (int i = 0; i < 3; i++)
				world.setBlock(x, y - i, z, Blocks.air, 0, 2);
			EntitySnowman snowman = new EntitySnowman(world);
			snowman.setLocationAndAngles(x + 0.5D, y - 1.95D, z + 0.5D, 0.0F, 0.0F);
			world.spawnEntityInWorld(snowman);
		}
	}
}
