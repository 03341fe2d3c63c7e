// Stand-in for Minecraft 1.7.10: flowing water or lava; each scheduled tick it flows down or spreads sideways.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.world.World;

public class BlockDynamicLiquid extends BlockLiquid
{
	protected BlockDynamicLiquid(Material material)
	{
		super(material);
	}

	/**
	 * This is far simpler than Minecraft: unfed flow does not decay, there is no search for the
	 * nearest drop, no tick rescheduling and no lava hardening into stone.
	 */
	@Override
	public void updateTick(World world, int x, int y, int z, Random random)
	{
		int meta = world.getBlockMetadata(x, y, z);
		int step = this.blockMaterial == Material.lava ? 2 : 1;
		if (this.func_149809_q(world, x, y - 1, z))
		{
			this.func_149813_h(world, x, y - 1, z, meta >= 8 ? meta : meta + 8);
			return;
		}
		int next = (meta >= 8 ? 0 : meta) + step;
		if (next >= 8)
			return;
		int[][] sides = {{-1, 0}, {1, 0}, {0, -1}, {0, 1}};
		for (int[] side : sides)
			this.func_149813_h(world, x + side[0], y, z + side[1], next);
	}

	public void func_149813_h(World world, int x, int y, int z, int meta)
	{
		if (this.func_149809_q(world, x, y, z))
		{
			Block block = world.getBlock(x, y, z);
			if (this.blockMaterial != Material.lava)
				block.dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
			world.setBlock(x, y, z, this, meta, 3);
		}
	}

	private boolean func_149809_q(World world, int x, int y, int z)
	{
		Material material = world.getBlock(x, y, z).getMaterial();
		return material != this.blockMaterial && material != Material.lava && !material.isSolid();
	}

	@Override
	public void onBlockAdded(World world, int x, int y, int z)
	{
		if (world.getBlock(x, y, z) == this)
			world.scheduleBlockUpdate(x, y, z, this, this.tickRate(world));
	}
}
