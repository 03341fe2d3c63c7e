// Stand-in for Minecraft 1.7.10: the block of redstone, a constant source of redstone power.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.world.IBlockAccess;

public class BlockCompressedPowered extends Block
{
	public BlockCompressedPowered()
	{
		super(Material.iron);
	}

	/**
	 * Always 15 on every side, as in Minecraft, but canProvidePower is not overridden here, while
	 * Minecraft's block of redstone returns true from it.
	 */
	@Override
	public int isProvidingWeakPower(IBlockAccess world, int x, int y, int z, int side)
	{
		return 15;
	}
}
