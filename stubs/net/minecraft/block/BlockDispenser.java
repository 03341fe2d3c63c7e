// Stand-in for Minecraft 1.7.10: the dispenser block (facing in the low 3 metadata bits, 9-slot tile entity whose contents drop when it is broken); each scheduled tick it dispenses the first stack it holds.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.dispenser.BehaviorDefaultDispenseItem;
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

	@Override
	public void updateTick(World world, int x, int y, int z, Random random)
	{
		this.func_149941_e(world, x, y, z);
	}

	/**
	 * This always takes the first filled slot and the default behaviour. Minecraft picks a random
	 * filled slot, uses the item's registered dispense behaviour and plays a failure sound when
	 * the dispenser is empty.
	 */
	protected void func_149941_e(World world, int x, int y, int z)
	{
		TileEntityDispenser dispenser = (TileEntityDispenser) world.getTileEntity(x, y, z);
		for (int slot = 0; slot < dispenser.getSizeInventory(); slot++)
			if (dispenser.getStackInSlot(slot) != null)
			{
				ItemStack rest = new BehaviorDefaultDispenseItem().dispense(new BlockSourceImpl(world, x, y, z), dispenser.getStackInSlot(slot));
				dispenser.setInventorySlotContents(slot, rest.stackSize == 0 ? null : rest);
				return;
			}
	}

	public static EnumFacing func_149937_b(int meta)
	{
		return EnumFacing.getFront(meta & 7);
	}
}
