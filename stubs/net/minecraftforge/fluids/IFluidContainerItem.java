// Stand-in for Forge 1.7.10: an item that holds fluid in its stack NBT.
package net.minecraftforge.fluids;

import net.minecraft.item.ItemStack;

public interface IFluidContainerItem
{
	FluidStack getFluid(ItemStack container);

	int getCapacity(ItemStack container);

	int fill(ItemStack container, FluidStack resource, boolean doFill);

	FluidStack drain(ItemStack container, int maxDrain, boolean doDrain);
}
