// Stand-in for Minecraft 1.7.10: a dispenser's block in its world, as dispense behaviours see it.
package net.minecraft.block;

import net.minecraft.dispenser.IBlockSource;
import net.minecraft.world.World;

public class BlockSourceImpl implements IBlockSource
{
	private final World worldObj;
	private final int xPos;
	private final int yPos;
	private final int zPos;

	public BlockSourceImpl(World world, int x, int y, int z)
	{
		this.worldObj = world;
		this.xPos = x;
		this.yPos = y;
		this.zPos = z;
	}

	public World getWorld()
	{
		return this.worldObj;
	}

	public double getX()
	{
		return this.xPos + 0.5D;
	}

	public double getY()
	{
		return this.yPos + 0.5D;
	}

	public double getZ()
	{
		return this.zPos + 0.5D;
	}

	public int getXInt()
	{
		return this.xPos;
	}

	public int getYInt()
	{
		return this.yPos;
	}

	public int getZInt()
	{
		return this.zPos;
	}

	public int getBlockMetadata()
	{
		return this.worldObj.getBlockMetadata(this.xPos, this.yPos, this.zPos);
	}
}
