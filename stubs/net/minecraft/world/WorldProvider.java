// Stand-in for Minecraft 1.7.10 + Forge: a dimension's kind (id, height).
package net.minecraft.world;

import net.minecraftforge.common.DimensionManager;

public abstract class WorldProvider
{
	public int dimensionId;

	public static WorldProvider getProviderForDimension(int dimension)
	{
		return DimensionManager.createProviderFor(dimension);
	}

	public int getHeight()
	{
		return 256;
	}

	public void setDimension(int dimension)
	{
		this.dimensionId = dimension;
	}
}
