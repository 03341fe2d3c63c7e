// Stand-in for Forge 1.7.10: what a block position held before a change (block and metadata).
package net.minecraftforge.common.util;

import net.minecraft.block.Block;
import net.minecraft.world.World;

public class BlockSnapshot
{
	public final int x;
	public final int y;
	public final int z;
	public final World world;
	public final Block replacedBlock;
	public final int meta;

	public BlockSnapshot(World world, int x, int y, int z, Block block, int meta)
	{
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.replacedBlock = block;
		this.meta = meta;
	}

	public Block getCurrentBlock()
	{
		return this.world.getBlock(this.x, this.y, this.z);
	}
}
