// Stand-in for Minecraft 1.7.10: the player's own inventory screen (armour slots, then main inventory, then hotbar; no crafting grid here).
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public class ContainerPlayer extends Container
{
	public ContainerPlayer(InventoryPlayer inventory, boolean localWorld, EntityPlayer player)
	{
		// Slots are numbered 0–3 for armour, 4–30 for the main inventory and 31–39 for the hotbar
		// here, while the game's container puts its crafting slots first and starts armour at 5.
		for (int i = 0; i < 4; ++i)
			this.addSlotToContainer(new Slot(inventory, inventory.getSizeInventory() - 1 - i, 8, 8 + i * 18));
		for (int i = 0; i < 3; ++i)
			for (int j = 0; j < 9; ++j)
				this.addSlotToContainer(new Slot(inventory, j + (i + 1) * 9, 8 + j * 18, 84 + i * 18));
		for (int i = 0; i < 9; ++i)
			this.addSlotToContainer(new Slot(inventory, i, 8 + i * 18, 142));
	}

	@Override
	public boolean canInteractWith(EntityPlayer player)
	{
		return true;
	}

	@Override
	public ItemStack transferStackInSlot(EntityPlayer player, int index)
	{
		Slot slot = this.getSlot(index);
		if (slot == null || !slot.getHasStack())
			return null;
		ItemStack stack = slot.getStack();
		ItemStack copy = stack.copy();
		boolean moved = index < 31 ? this.mergeItemStack(stack, 31, 40, false) : this.mergeItemStack(stack, 4, 31, false);
		if (!moved)
			return null;
		if (stack.stackSize == 0)
			slot.putStack(null);
		else
			slot.onSlotChanged();
		if (stack.stackSize == copy.stackSize)
			return null;
		slot.onPickupFromSlot(player, stack);
		return copy;
	}
}
