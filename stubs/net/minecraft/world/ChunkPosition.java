// Stand-in for Minecraft 1.7.10: an immutable block position.
package net.minecraft.world;

public class ChunkPosition
{
	public final int chunkPosX;
	public final int chunkPosY;
	public final int chunkPosZ;

	public ChunkPosition(int x, int y, int z)
	{
		this.chunkPosX = x;
		this.chunkPosY = y;
		this.chunkPosZ = z;
	}

	@Override
	public boolean equals(Object other)
	{
		if (!(other instanceof ChunkPosition))
			return false;
		ChunkPosition p = (ChunkPosition) other;
		return p.chunkPosX == this.chunkPosX && p.chunkPosY == this.chunkPosY && p.chunkPosZ == this.chunkPosZ;
	}

	@Override
	public int hashCode()
	{
		return this.chunkPosX * 8976890 + this.chunkPosY * 981131 + this.chunkPosZ;
	}
}
