// Stand-in for Minecraft 1.7.10 + Forge: a dimension's kind (id, name, height).
package net.minecraft.world;

import net.minecraftforge.common.DimensionManager;

public abstract class WorldProvider
{
	public World worldObj;
	public int dimensionId;

	public final void registerWorld(World world)
	{
		this.worldObj = world;
	}

	public static WorldProvider getProviderForDimension(int dimension)
	{
		return DimensionManager.createProviderFor(dimension);
	}

	public abstract String getDimensionName();

	public int getHeight()
	{
		return 256;
	}

	public void setDimension(int dimension)
	{
		this.dimensionId = dimension;
	}
}
