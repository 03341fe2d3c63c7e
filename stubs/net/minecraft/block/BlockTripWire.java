// Stand-in for Minecraft 1.7.10: tripwire, triggered (metadata bit 1) by an entity in it.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class BlockTripWire extends Block
{
	public BlockTripWire()
	{
		super(Material.circuits);
	}

	@Override
	public void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity)
	{
		int meta = world.getBlockMetadata(x, y, z);
		if (!world.isRemote && (meta & 1) == 0)
			world.setBlockMetadataWithNotify(x, y, z, meta | 1, 3);
	}
}
