// Stand-in for Minecraft 1.7.10: the piston block: its rule for which blocks it can push, extending (pushing up to 12 blocks) and retracting (a sticky one pulls the block in front back).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.util.Facing;
import net.minecraft.world.World;

public class BlockPistonBase extends Block
{
	private final boolean isSticky;

	public BlockPistonBase(boolean sticky)
	{
		super(Material.piston);
		this.setHardness(0.5F);
		this.isSticky = sticky;
	}

	public boolean onBlockEventReceived(World world, int x, int y, int z, int eventId, int direction)
	{
		int hx = x + Facing.offsetsXForSide[direction], hy = y + Facing.offsetsYForSide[direction], hz = z + Facing.offsetsZForSide[direction];
		if (eventId == 0)
		{
			if (!this.tryExtend(world, x, y, z, direction))
				return false;
			world.setBlockMetadataWithNotify(x, y, z, direction | 8, 2);
		}
		else if (eventId == 1)
		{
			world.setBlockMetadataWithNotify(x, y, z, direction, 2);
			int fx = hx + Facing.offsetsXForSide[direction], fy = hy + Facing.offsetsYForSide[direction], fz = hz + Facing.offsetsZForSide[direction];
			Block pulled = world.getBlock(fx, fy, fz);
			if (this.isSticky && !pulled.isAir(world, fx, fy, fz) && canPushBlock(pulled, world, fx, fy, fz, false))
			{
				world.setBlock(hx, hy, hz, pulled, world.getBlockMetadata(fx, fy, fz), 3);
				world.setBlockToAir(fx, fy, fz);
			}
			else
				world.setBlockToAir(hx, hy, hz);
		}
		return true;
	}

	private boolean tryExtend(World world, int x, int y, int z, int direction)
	{
		int dx = Facing.offsetsXForSide[direction], dy = Facing.offsetsYForSide[direction], dz = Facing.offsetsZForSide[direction];
		int ex = x + dx, ey = y + dy, ez = z + dz, pushed = 0;
		for (Block block; !(block = world.getBlock(ex, ey, ez)).isAir(world, ex, ey, ez); ex += dx, ey += dy, ez += dz)
			if (++pushed > 12 || !canPushBlock(block, world, ex, ey, ez, true))
				return false;
		// Blocks shift at once with no moving-block animation, and a block of mobility 1 moves
		// along instead of breaking and dropping as it does in Minecraft.
		for (; ex != x + dx || ey != y + dy || ez != z + dz; ex -= dx, ey -= dy, ez -= dz)
			world.setBlock(ex, ey, ez, world.getBlock(ex - dx, ey - dy, ez - dz), world.getBlockMetadata(ex - dx, ey - dy, ez - dz), 3);
		world.setBlock(ex, ey, ez, Blocks.piston_head, direction | (this.isSticky ? 8 : 0), 3);
		return true;
	}

	public static boolean isExtended(int meta)
	{
		return (meta & 8) != 0;
	}

	public static boolean canPushBlock(Block block, World world, int x, int y, int z, boolean destroyable)
	{
		if (block instanceof BlockPistonBase)
		{
			if (isExtended(world.getBlockMetadata(x, y, z)))
				return false;
		}
		else
		{
			// Obsidian passes these checks and is pushed here, while Minecraft refuses it by name.
			if (block.blockHardness == -1.0F)
				return false;
			if (block.getMobilityFlag() == 2)
				return false;
			if (block.getMobilityFlag() == 1)
				return destroyable;
		}
		return !block.hasTileEntity(world.getBlockMetadata(x, y, z));
	}
}
