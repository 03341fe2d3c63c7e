// Stand-in for Forge 1.7.10: a block position (world and coordinates) captured before a change; reads the block it holds now.
package net.minecraftforge.common.util;

import net.minecraft.block.Block;
import net.minecraft.world.World;

public class BlockSnapshot
{
	public final int x;
	public final int y;
	public final int z;
	public final World world;

	public BlockSnapshot(World world, int x, int y, int z, Block block, int meta)
	{
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Block getCurrentBlock()
	{
		return this.world.getBlock(this.x, this.y, this.z);
	}
}
