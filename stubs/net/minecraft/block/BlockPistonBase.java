// Stand-in for Minecraft 1.7.10: the piston block and its rule for which blocks it can push.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.world.World;

public class BlockPistonBase extends Block
{
	public BlockPistonBase(boolean sticky)
	{
		super(Material.piston);
		this.setHardness(0.5F);
	}

	public static boolean isExtended(int meta)
	{
		return (meta & 8) != 0;
	}

	public static boolean canPushBlock(Block block, World world, int x, int y, int z, boolean destroyable)
	{
		if (block instanceof BlockPistonBase)
		{
			if (isExtended(world.getBlockMetadata(x, y, z)))
				return false;
		}
		else
		{
			if (block.blockHardness == -1.0F)
				return false;
			if (block.getMobilityFlag() == 2)
				return false;
			if (block.getMobilityFlag() == 1)
				return destroyable;
		}
		return !block.hasTileEntity(world.getBlockMetadata(x, y, z));
	}
}
