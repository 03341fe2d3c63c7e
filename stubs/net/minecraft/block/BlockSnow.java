// Stand-in for Minecraft 1.7.10: a snow layer, placeable on top of solid blocks.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.world.World;

public class BlockSnow extends Block
{
	protected BlockSnow()
	{
		super(Material.snow);
	}

	@Override
	public boolean canPlaceBlockAt(World world, int x, int y, int z)
	{
		// Only checks that the block below is solid; Minecraft also refuses ice and packed ice,
		// and accepts leaves and a full snow layer.
		return super.canPlaceBlockAt(world, x, y, z) && world.getBlock(x, y - 1, z).getMaterial().isSolid();
	}
}
