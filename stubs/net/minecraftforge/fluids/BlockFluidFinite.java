// Stand-in for Forge 1.7.10: a fluid block holding a finite number of quanta that moves down (or up, by density) as a whole.
package net.minecraftforge.fluids;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockFluidFinite extends BlockFluidBase
{
	public BlockFluidFinite(Fluid fluid, Material material)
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
		return world.getBlockMetadata(x, y, z) + 1;
	}

	/**
	 * Moves fluid only vertically; Forge's finite fluid then shares the remaining quanta evenly
	 * with its horizontal neighbours.
	 */
	@Override
	public void updateTick(World world, int x, int y, int z, Random rand)
	{
		int quantaRemaining = world.getBlockMetadata(x, y, z) + 1;
		int prevRemaining = quantaRemaining;
		quantaRemaining = this.tryToFlowVerticallyInto(world, x, y, z, quantaRemaining);
		if (quantaRemaining < 1)
			return;
		if (quantaRemaining != prevRemaining)
		{
			world.setBlock(x, y, z, this, quantaRemaining - 1, 2);
			world.scheduleBlockUpdate(x, y, z, this, this.tickRate);
		}
	}

	public int tryToFlowVerticallyInto(World world, int x, int y, int z, int amtToInput)
	{
		int otherY = y + this.densityDir;
		if (otherY < 0 || otherY >= world.getHeight())
		{
			world.setBlockToAir(x, y, z);
			return 0;
		}
		int amt = this.getQuantaValueBelow(world, x, otherY, z, this.quantaPerBlock);
		if (amt >= 0)
		{
			amt += amtToInput;
			if (amt > this.quantaPerBlock)
			{
				world.setBlock(x, otherY, z, this, this.quantaPerBlock - 1, 3);
				world.scheduleBlockUpdate(x, otherY, z, this, this.tickRate);
				return amt - this.quantaPerBlock;
			}
			if (amt > 0)
			{
				world.setBlock(x, otherY, z, this, amt - 1, 3);
				world.scheduleBlockUpdate(x, otherY, z, this, this.tickRate);
				world.setBlockToAir(x, y, z);
				return 0;
			}
			return amtToInput;
		}
		// Another fluid in the way always stops the flow here; Forge swaps places with it when
		// that fluid is lighter, or heavier for a rising fluid.
		if (getDensity(world, x, otherY, z) == Integer.MAX_VALUE && this.displaceIfPossible(world, x, otherY, z))
		{
			world.setBlock(x, otherY, z, this, amtToInput - 1, 3);
			world.scheduleBlockUpdate(x, otherY, z, this, this.tickRate);
			world.setBlockToAir(x, y, z);
			return 0;
		}
		return amtToInput;
	}
}
