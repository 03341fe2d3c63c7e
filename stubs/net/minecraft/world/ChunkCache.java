// Stand-in for Minecraft 1.7.10: a read-only view of a world region.
package net.minecraft.world;

public abstract class ChunkCache implements IBlockAccess
{
	public World worldObj;
}
