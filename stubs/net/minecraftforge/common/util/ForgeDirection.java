// Stand-in for Forge 1.7.10: the six directions (plus UNKNOWN) with offsets, opposites and rotation.
package net.minecraftforge.common.util;

public enum ForgeDirection
{
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0), UNKNOWN(0, 0, 0);

	public final int offsetX;
	public final int offsetY;
	public final int offsetZ;
	public static final ForgeDirection[] VALID_DIRECTIONS = {DOWN, UP, NORTH, SOUTH, WEST, EAST};
	public static final int[] OPPOSITES = {1, 0, 3, 2, 5, 4, 6};
	public static final int[][] ROTATION_MATRIX = {
		{0, 1, 4, 5, 3, 2, 6},
		{0, 1, 5, 4, 2, 3, 6},
		{5, 4, 2, 3, 0, 1, 6},
		{4, 5, 2, 3, 1, 0, 6},
		{2, 3, 1, 0, 4, 5, 6},
		{3, 2, 0, 1, 4, 5, 6},
		{0, 1, 2, 3, 4, 5, 6}};

	ForgeDirection(int x, int y, int z)
	{
		this.offsetX = x;
		this.offsetY = y;
		this.offsetZ = z;
	}

	public static ForgeDirection getOrientation(int id)
	{
		if (id >= 0 && id < VALID_DIRECTIONS.length)
			return VALID_DIRECTIONS[id];
		return UNKNOWN;
	}

	public ForgeDirection getOpposite()
	{
		return getOrientation(OPPOSITES[this.ordinal()]);
	}

	public ForgeDirection getRotation(ForgeDirection axis)
	{
		return getOrientation(ROTATION_MATRIX[axis.ordinal()][this.ordinal()]);
	}
}
