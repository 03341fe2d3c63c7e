// Stand-in for Minecraft 1.7.10: the fire block (placeable on solid ground).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.world.World;

public class BlockFire extends Block
{
	protected BlockFire()
	{
		super(Material.fire);
	}

	@Override
	public boolean canPlaceBlockAt(World world, int x, int y, int z)
	{
		return world.getBlock(x, y - 1, z).getMaterial().isSolid();
	}
}
