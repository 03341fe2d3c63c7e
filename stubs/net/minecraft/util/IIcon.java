// Stand-in for Minecraft 1.7.10: a texture atlas region (u/v bounds).
package net.minecraft.util;

public interface IIcon
{
	float getMinU();

	float getMaxU();

	float getMinV();

	float getMaxV();
}
