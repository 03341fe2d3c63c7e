// Stand-in for Minecraft 1.7.10: a chunk position.
package net.minecraft.world;

public class ChunkCoordIntPair
{
	public int chunkXPos;
	public int chunkZPos;

	public ChunkCoordIntPair(int x, int z)
	{
		this.chunkXPos = x;
		this.chunkZPos = z;
	}

	public static long chunkXZ2Int(int x, int z)
	{
		return (long) x & 4294967295L | ((long) z & 4294967295L) << 32;
	}

	@Override
	public int hashCode()
	{
		int x = 1664525 * this.chunkXPos + 1013904223;
		int z = 1664525 * (this.chunkZPos ^ -559038737) + 1013904223;
		return x ^ z;
	}

	@Override
	public boolean equals(Object other)
	{
		return this == other || other instanceof ChunkCoordIntPair && ((ChunkCoordIntPair) other).chunkXPos == this.chunkXPos && ((ChunkCoordIntPair) other).chunkZPos == this.chunkZPos;
	}

	@Override
	public String toString()
	{
		return "[" + this.chunkXPos + ", " + this.chunkZPos + "]";
	}
}
