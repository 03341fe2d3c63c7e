// Stand-in for Minecraft 1.7.10: rounding helpers.
package net.minecraft.util;

public class MathHelper
{
	public static float sqrt_double(double value)
	{
		return (float) Math.sqrt(value);
	}

	public static int floor_double(double value)
	{
		int i = (int) value;
		return value < (double) i ? i - 1 : i;
	}

	public static int ceiling_double_int(double value)
	{
		int i = (int) value;
		return value > (double) i ? i + 1 : i;
	}

	/**
	 * Exact, unlike Minecraft's table-based cos and sin.
	 */
	public static float cos(float value)
	{
		return (float) Math.cos(value);
	}

	public static float sin(float value)
	{
		return (float) Math.sin(value);
	}
}
