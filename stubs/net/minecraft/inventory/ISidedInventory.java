// Stand-in for Minecraft 1.7.10: an inventory whose slots depend on the side used.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface ISidedInventory extends IInventory
{
	int[] getAccessibleSlotsFromSide(int side);

	boolean canInsertItem(int slot, ItemStack stack, int side);

	boolean canExtractItem(int slot, ItemStack stack, int side);
}
