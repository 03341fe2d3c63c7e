// Stand-in for Minecraft 1.7.10: the base of water and lava (flow decay in the metadata, 0 = source).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.world.World;

public abstract class BlockLiquid extends Block
{
	protected BlockLiquid(Material material)
	{
		super(material);
	}

	public int tickRate(World world)
	{
		// Lava always gets 30 here; Minecraft uses 10 for lava in worlds without sky, such as the
		// Nether.
		return this.blockMaterial == Material.water ? 5 : this.blockMaterial == Material.lava ? 30 : 0;
	}
}
