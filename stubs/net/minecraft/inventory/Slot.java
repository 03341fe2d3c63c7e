// Stand-in for Minecraft 1.7.10 + Forge: one slot of an inventory shown in a container.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class Slot
{
	private final int slotIndex;
	public final IInventory inventory;
	public int slotNumber;
	public int xDisplayPosition;
	public int yDisplayPosition;

	public Slot(IInventory inventory, int index, int x, int y)
	{
		this.inventory = inventory;
		this.slotIndex = index;
		this.xDisplayPosition = x;
		this.yDisplayPosition = y;
	}

	public void onPickupFromSlot(EntityPlayer player, ItemStack stack)
	{
		this.onSlotChanged();
	}

	public boolean isItemValid(ItemStack stack)
	{
		return true;
	}

	public ItemStack getStack()
	{
		return this.inventory.getStackInSlot(this.slotIndex);
	}

	public boolean getHasStack()
	{
		return this.getStack() != null;
	}

	public void putStack(ItemStack stack)
	{
		this.inventory.setInventorySlotContents(this.slotIndex, stack);
		this.onSlotChanged();
	}

	public void onSlotChanged()
	{
		this.inventory.markDirty();
	}

	public int getSlotStackLimit()
	{
		return this.inventory.getInventoryStackLimit();
	}

	public ItemStack decrStackSize(int amount)
	{
		return this.inventory.decrStackSize(this.slotIndex, amount);
	}

	public boolean canTakeStack(EntityPlayer player)
	{
		return true;
	}

	public int getSlotIndex()
	{
		return this.slotIndex;
	}
}
