// Stand-in for Minecraft 1.7.10: the dispenser block (facing in the low 3 metadata bits, 9-slot tile entity whose contents drop when it is broken).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityDispenser;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class BlockDispenser extends BlockContainer
{
	protected BlockDispenser()
	{
		super(Material.rock);
	}

	@Override
	public TileEntity createNewTileEntity(World world, int meta)
	{
		return new TileEntityDispenser();
	}

	@Override
	public void breakBlock(World world, int x, int y, int z, Block block, int meta)
	{
		TileEntity te = world.getTileEntity(x, y, z);
		if (te instanceof TileEntityDispenser)
		{
			TileEntityDispenser dispenser = (TileEntityDispenser) te;
			for (int i = 0; i < dispenser.getSizeInventory(); i++)
			{
				ItemStack stack = dispenser.getStackInSlot(i);
				if (stack != null)
					this.dropBlockAsItem(world, x, y, z, stack);
			}
		}
		super.breakBlock(world, x, y, z, block, meta);
	}

	public static EnumFacing func_149937_b(int meta)
	{
		return EnumFacing.getFront(meta & 7);
	}
}
