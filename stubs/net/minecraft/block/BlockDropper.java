// Stand-in for Minecraft 1.7.10: the dropper block.
package net.minecraft.block;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityDropper;
import net.minecraft.world.World;

public class BlockDropper extends BlockDispenser
{
	@Override
	public TileEntity createNewTileEntity(World world, int meta)
	{
		return new TileEntityDropper();
	}
}
