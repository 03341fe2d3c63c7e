// Stand-in for Forge 1.7.10: the NBT tag type id of compounds.
package net.minecraftforge.common.util;

public class Constants
{
	public static class NBT
	{
		public static final int TAG_COMPOUND = 10;
	}
}
