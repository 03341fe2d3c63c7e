// Stand-in for Minecraft 1.7.10: the default dispense behaviour, which throws one item out of the dispenser's front.
package net.minecraft.dispenser;

import net.minecraft.block.BlockDispenser;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;

public class BehaviorDefaultDispenseItem
{
	public final ItemStack dispense(IBlockSource source, ItemStack stack)
	{
		return this.dispenseStack(source, stack);
	}

	protected ItemStack dispenseStack(IBlockSource source, ItemStack stack)
	{
		EnumFacing facing = BlockDispenser.func_149937_b(source.getBlockMetadata());
		// Unlike Minecraft, the item gets no throw speed, and no sound or particles play.
		EntityItem item = new EntityItem(source.getWorld(), source.getX() + 0.7D * facing.getFrontOffsetX(), source.getY() + 0.7D * facing.getFrontOffsetY() - 0.3D, source.getZ() + 0.7D * facing.getFrontOffsetZ(), stack.splitStack(1));
		source.getWorld().spawnEntityInWorld(item);
		return stack;
	}
}
