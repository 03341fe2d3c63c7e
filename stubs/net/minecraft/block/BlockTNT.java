// Stand-in for Minecraft 1.7.10: TNT, primed by redstone power or by fire into a TNT entity that remembers who lit it.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.world.World;

public class BlockTNT extends Block
{
	public BlockTNT()
	{
		super(Material.tnt);
	}

	@Override
	public void onNeighborBlockChange(World world, int x, int y, int z, Block neighbor)
	{
		if (world.isBlockIndirectlyGettingPowered(x, y, z))
		{
			this.onBlockDestroyedByPlayer(world, x, y, z, 1);
			world.setBlockToAir(x, y, z);
		}
	}

	@Override
	public void onBlockDestroyedByPlayer(World world, int x, int y, int z, int meta)
	{
		this.func_150114_a(world, x, y, z, meta, null);
	}

	public void func_150114_a(World world, int x, int y, int z, int meta, EntityLivingBase igniter)
	{
		if (!world.isRemote && (meta & 1) == 1)
			world.spawnEntityInWorld(new EntityTNTPrimed(world, x + 0.5F, y + 0.5F, z + 0.5F, igniter));
	}
}
