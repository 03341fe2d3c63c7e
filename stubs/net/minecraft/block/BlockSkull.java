// Stand-in for Minecraft 1.7.10: a mob head; the middle one of three heads on a T of soul sand builds a wither.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntitySkull;
import net.minecraft.world.World;

public class BlockSkull extends BlockContainer
{
	protected BlockSkull()
	{
		super(Material.circuits);
	}

	@Override
	public TileEntity createNewTileEntity(World world, int meta)
	{
		return new TileEntitySkull();
	}

	/**
	 * Any head type counts here, and only a T along the x axis; Minecraft needs wither skulls, on
	 * either axis.
	 */
	public void func_149965_a(World world, int x, int y, int z, TileEntitySkull skull)
	{
		int[][] wither = {{-1, 0, 1}, {0, 0, 1}, {1, 0, 1}, {-1, -1, 0}, {0, -1, 0}, {1, -1, 0}, {0, -2, 0}};
		for (int[] part : wither)
			if (world.getBlock(x + part[0], y + part[1], z) != (part[2] == 1 ? this : Blocks.soul_sand))
				return;
		for (int[] part : wither)
			world.setBlock(x + part[0], y + part[1], z, Blocks.air, 0, 2);
		EntityWither entity = new EntityWither(world);
		entity.setLocationAndAngles(x + 0.5D, y - 1.45D, z + 0.5D, 0.0F, 0.0F);
		world.spawnEntityInWorld(entity);
	}
}
