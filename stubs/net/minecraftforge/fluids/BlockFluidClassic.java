// Stand-in for Forge 1.7.10: a water-like fluid block (source blocks; flowing blocks decay by one quantum per block).
package net.minecraftforge.fluids;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockFluidClassic extends BlockFluidBase
{
	public BlockFluidClassic(Fluid fluid, Material material)
	{
		super(fluid, material);
	}

	@Override
	public int getQuantaValue(IBlockAccess world, int x, int y, int z)
	{
		if (world.getBlock(x, y, z).isAir(world, x, y, z))
			return 0;
		if (world.getBlock(x, y, z) != this)
			return -1;
		return this.quantaPerBlock - world.getBlockMetadata(x, y, z);
	}

	/**
	 * Spreads to all four sides at once; Forge prefers the sides with the shortest way down and
	 * removes flowing blocks that are no longer fed.
	 */
	@Override
	public void updateTick(World world, int x, int y, int z, Random rand)
	{
		int quantaRemaining = this.quantaPerBlock - world.getBlockMetadata(x, y, z);
		if (this.canDisplace(world, x, y + this.densityDir, z))
		{
			this.flowIntoBlock(world, x, y + this.densityDir, z, 1);
			return;
		}
		int flowMeta = this.quantaPerBlock - quantaRemaining + 1;
		if (flowMeta >= this.quantaPerBlock)
			return;
		this.flowIntoBlock(world, x - 1, y, z, flowMeta);
		this.flowIntoBlock(world, x + 1, y, z, flowMeta);
		this.flowIntoBlock(world, x, y, z - 1, flowMeta);
		this.flowIntoBlock(world, x, y, z + 1, flowMeta);
	}

	protected void flowIntoBlock(World world, int x, int y, int z, int meta)
	{
		if (meta < 0)
			return;
		if (this.displaceIfPossible(world, x, y, z))
			world.setBlock(x, y, z, this, meta, 3);
	}
}
