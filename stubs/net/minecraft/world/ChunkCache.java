// Stand-in for Minecraft 1.7.10: a read-only view of a world region.
package net.minecraft.world;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;

public class ChunkCache implements IBlockAccess
{
	public World worldObj;

	public ChunkCache(World world, int x1, int y1, int z1, int x2, int y2, int z2, int border)
	{
		this.worldObj = world;
	}

	@Override
	public Block getBlock(int x, int y, int z)
	{
		return this.worldObj.getBlock(x, y, z);
	}

	@Override
	public TileEntity getTileEntity(int x, int y, int z)
	{
		return this.worldObj.getTileEntity(x, y, z);
	}

	@Override
	public int getBlockMetadata(int x, int y, int z)
	{
		return this.worldObj.getBlockMetadata(x, y, z);
	}

	@Override
	public boolean isAirBlock(int x, int y, int z)
	{
		return this.getBlock(x, y, z).isAir(this, x, y, z);
	}

	@Override
	public int getHeight()
	{
		return 256;
	}
}
