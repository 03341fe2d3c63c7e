// Stand-in for Minecraft 1.7.10 + Forge: the fire block (placeable on solid ground); each tick it burns or spreads to flammable neighbours and sets fire to the air around them.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockFire extends Block
{
	protected BlockFire()
	{
		super(Material.fire);
	}

	@Override
	public boolean canPlaceBlockAt(World world, int x, int y, int z)
	{
		// Only a solid block below allows placing here, while Minecraft also allows fire beside a
		// burnable block.
		return world.getBlock(x, y - 1, z).getMaterial().isSolid();
	}

	@Override
	public void updateTick(World world, int x, int y, int z, Random random)
	{
		int meta = world.getBlockMetadata(x, y, z);
		// Unlike Minecraft, this fire never raises its own age metadata and never burns out, and
		// it ignores rain and the doFireTick rule; it only reschedules itself and spreads.
		world.scheduleBlockUpdate(x, y, z, this, 30 + random.nextInt(10));
		this.tryCatchFire(world, x + 1, y, z, 300, random, meta, ForgeDirection.WEST);
		this.tryCatchFire(world, x - 1, y, z, 300, random, meta, ForgeDirection.EAST);
		this.tryCatchFire(world, x, y - 1, z, 250, random, meta, ForgeDirection.UP);
		this.tryCatchFire(world, x, y + 1, z, 250, random, meta, ForgeDirection.DOWN);
		this.tryCatchFire(world, x, y, z - 1, 300, random, meta, ForgeDirection.SOUTH);
		this.tryCatchFire(world, x, y, z + 1, 300, random, meta, ForgeDirection.NORTH);
		for (int i = x - 1; i <= x + 1; ++i)
			for (int k = z - 1; k <= z + 1; ++k)
				for (int j = y - 1; j <= y + 4; ++j)
				{
					int encouragement = this.getChanceOfNeighborsEncouragingFire(world, i, j, k);
					int chance = (encouragement + 40) / (meta + 30);
					if ((i != x || j != y || k != z) && encouragement > 0 && random.nextInt(j > y + 1 ? 100 + (j - y - 1) * 100 : 100) <= chance)
						world.setBlock(i, j, k, this, Math.min(meta + random.nextInt(5) / 4, 15), 3);
				}
	}

	public void tryCatchFire(World world, int x, int y, int z, int chance, Random random, int meta, ForgeDirection face)
	{
		if (random.nextInt(chance) < world.getBlock(x, y, z).getFlammability(world, x, y, z, face))
		{
			boolean tnt = world.getBlock(x, y, z) == Blocks.tnt;
			if (random.nextInt(meta + 10) < 5)
				world.setBlock(x, y, z, this, Math.min(meta + random.nextInt(5) / 4, 15), 3);
			else
				world.setBlockToAir(x, y, z);
			if (tnt)
				Blocks.tnt.onBlockDestroyedByPlayer(world, x, y, z, 1);
		}
	}

	private int getChanceOfNeighborsEncouragingFire(World world, int x, int y, int z)
	{
		if (!world.isAirBlock(x, y, z))
			return 0;
		int chance = 0;
		for (ForgeDirection face : ForgeDirection.VALID_DIRECTIONS)
			chance = Math.max(chance, world.getBlock(x + face.offsetX, y + face.offsetY, z + face.offsetZ).getFireSpreadSpeed(world, x + face.offsetX, y + face.offsetY, z + face.offsetZ, face.getOpposite()));
		return chance;
	}
}
