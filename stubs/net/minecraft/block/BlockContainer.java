// Stand-in for Minecraft 1.7.10: a block with a tile entity, removed together with the block.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.world.World;

/**
 * Unlike Minecraft's BlockContainer, this stub does not override onBlockEventReceived, so block
 * events are not passed on to the tile entity.
 */
public abstract class BlockContainer extends Block implements ITileEntityProvider
{
	protected BlockContainer(Material material)
	{
		super(material);
		this.isBlockContainer = true;
	}

	@Override
	public void breakBlock(World world, int x, int y, int z, Block block, int meta)
	{
		super.breakBlock(world, x, y, z, block, meta);
		world.removeTileEntity(x, y, z);
	}
}
