// Stand-in for Minecraft 1.7.10: a block position.
package net.minecraft.util;

public class ChunkCoordinates implements Comparable
{
	public int posX;
	public int posY;
	public int posZ;

	public ChunkCoordinates(int x, int y, int z)
	{
		this.posX = x;
		this.posY = y;
		this.posZ = z;
	}

	@Override
	public boolean equals(Object other)
	{
		if (!(other instanceof ChunkCoordinates))
			return false;
		ChunkCoordinates c = (ChunkCoordinates) other;
		return this.posX == c.posX && this.posY == c.posY && this.posZ == c.posZ;
	}

	@Override
	public int hashCode()
	{
		return this.posX + this.posZ << 8 + this.posY << 16;
	}

	public int compareTo(ChunkCoordinates other)
	{
		return this.posY == other.posY ? (this.posZ == other.posZ ? this.posX - other.posX : this.posZ - other.posZ) : this.posY - other.posY;
	}

	@Override
	public int compareTo(Object other)
	{
		return this.compareTo((ChunkCoordinates) other);
	}

	@Override
	public String toString()
	{
		return "Pos{x=" + this.posX + ", y=" + this.posY + ", z=" + this.posZ + '}';
	}
}
