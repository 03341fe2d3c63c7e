// Stand-in for Minecraft 1.7.10: still water or lava; still lava sets fire to burnable blocks around it.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

public class BlockStaticLiquid extends BlockLiquid
{
	protected BlockStaticLiquid(Material material)
	{
		super(material);
	}

	@Override
	public void updateTick(World world, int x, int y, int z, Random random)
	{
		if (this.blockMaterial != Material.lava)
			return;
		// A roll of zero does nothing here, while Minecraft then lights the air above up to three
		// burnable blocks beside the lava.
		int tries = random.nextInt(3);
		for (int i = 0; i < tries; i++)
		{
			x += random.nextInt(3) - 1;
			y++;
			z += random.nextInt(3) - 1;
			Block block = world.getBlock(x, y, z);
			if (block.getMaterial() == Material.air)
			{
				if (this.isFlammable(world, x - 1, y, z) || this.isFlammable(world, x + 1, y, z) || this.isFlammable(world, x, y, z - 1) || this.isFlammable(world, x, y, z + 1) || this.isFlammable(world, x, y - 1, z) || this.isFlammable(world, x, y + 1, z))
				{
					world.setBlock(x, y, z, Blocks.fire);
					return;
				}
			}
			else if (block.getMaterial().isSolid())
				return;
		}
	}

	private boolean isFlammable(World world, int x, int y, int z)
	{
		return world.getBlock(x, y, z).getMaterial().getCanBurn();
	}
}
