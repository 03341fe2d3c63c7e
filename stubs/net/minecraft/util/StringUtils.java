// Stand-in for Minecraft 1.7.10: string helpers.
package net.minecraft.util;

public class StringUtils
{
	public static boolean isNullOrEmpty(String text)
	{
		return org.apache.commons.lang3.StringUtils.isEmpty(text);
	}
}
