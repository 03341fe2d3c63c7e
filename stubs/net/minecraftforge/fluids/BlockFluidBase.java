// Stand-in for Forge 1.7.10: the base of fluid blocks (quanta per block, flow direction by density, displacing other blocks).
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public abstract class BlockFluidBase extends Block
{
	protected int quantaPerBlock = 8;
	protected int density = 1;
	protected int densityDir = -1;
	protected int tickRate = 20;

	public BlockFluidBase(Fluid fluid, Material material)
	{
		super(material);
		this.density = fluid.getDensity();
		this.densityDir = fluid.getDensity() > 0 ? -1 : 1;
		fluid.setBlock(this);
	}

	/**
	 * Every non-air block that is not a fluid gets density MAX_VALUE, so this stub never displaces
	 * it; Forge displaces any block whose material does not block movement.
	 */
	public boolean canDisplace(IBlockAccess world, int x, int y, int z)
	{
		Block block = world.getBlock(x, y, z);
		if (block.isAir(world, x, y, z))
			return true;
		if (block == this)
			return false;
		Material material = block.getMaterial();
		if (material.isSolid() || material.isLiquid())
			return false;
		return this.density > getDensity(world, x, y, z);
	}

	public boolean displaceIfPossible(World world, int x, int y, int z)
	{
		if (world.getBlock(x, y, z).isAir(world, x, y, z))
			return true;
		if (!this.canDisplace(world, x, y, z))
			return false;
		Block block = world.getBlock(x, y, z);
		block.dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
		return true;
	}

	@Override
	public void onBlockAdded(World world, int x, int y, int z)
	{
		world.scheduleBlockUpdate(x, y, z, this, this.tickRate);
	}

	@Override
	public void onNeighborBlockChange(World world, int x, int y, int z, Block block)
	{
		world.scheduleBlockUpdate(x, y, z, this, this.tickRate);
	}

	public static int getDensity(IBlockAccess world, int x, int y, int z)
	{
		Block block = world.getBlock(x, y, z);
		return block instanceof BlockFluidBase ? ((BlockFluidBase) block).density : Integer.MAX_VALUE;
	}

	public int getQuantaValueBelow(IBlockAccess world, int x, int y, int z, int belowThresh)
	{
		int quantaRemaining = this.getQuantaValue(world, x, y, z);
		if (quantaRemaining >= belowThresh)
			return -1;
		return quantaRemaining;
	}

	public abstract int getQuantaValue(IBlockAccess world, int x, int y, int z);
}
