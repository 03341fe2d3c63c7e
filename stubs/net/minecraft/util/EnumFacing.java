// Stand-in for Minecraft 1.7.10: the six facings with their block offsets.
package net.minecraft.util;

public enum EnumFacing
{
	DOWN(0, 0, -1, 0), UP(1, 0, 1, 0), NORTH(2, 0, 0, -1), SOUTH(3, 0, 0, 1), EAST(4, -1, 0, 0), WEST(5, 1, 0, 0);

	private static final EnumFacing[] faceList = new EnumFacing[6];
	private final int order_a;
	private final int frontOffsetX;
	private final int frontOffsetY;
	private final int frontOffsetZ;

	EnumFacing(int order, int x, int y, int z)
	{
		this.order_a = order;
		this.frontOffsetX = x;
		this.frontOffsetY = y;
		this.frontOffsetZ = z;
	}

	public int getFrontOffsetX()
	{
		return this.frontOffsetX;
	}

	public int getFrontOffsetY()
	{
		return this.frontOffsetY;
	}

	public int getFrontOffsetZ()
	{
		return this.frontOffsetZ;
	}

	public static EnumFacing getFront(int index)
	{
		return faceList[index % faceList.length];
	}

	static
	{
		for (EnumFacing facing : values())
			faceList[facing.order_a] = facing;
	}
}
