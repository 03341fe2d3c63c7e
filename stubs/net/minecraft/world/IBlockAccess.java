// Stand-in for Minecraft 1.7.10: read access to blocks, metadata and tile entities.
package net.minecraft.world;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;

public interface IBlockAccess
{
	Block getBlock(int x, int y, int z);

	TileEntity getTileEntity(int x, int y, int z);

	int getBlockMetadata(int x, int y, int z);

	boolean isAirBlock(int x, int y, int z);

	int getHeight();
}
