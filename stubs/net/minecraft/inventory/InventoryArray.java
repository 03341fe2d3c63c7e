// Stand-in for Minecraft 1.7.10: no Minecraft class; the stand-ins' shared array-inventory body (an ItemStack[]'s slot logic and its "Slot"-tagged NBT list), which vanilla repeats in each inventory.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public final class InventoryArray
{
	/** decrStackSize on slots[slot]: the whole stack when amount covers it, else amount split off; an emptied slot is cleared and the inventory marked dirty. */
	public static ItemStack decrStackSize(IInventory inventory, ItemStack[] slots, int slot, int amount)
	{
		ItemStack stack = slots[slot];
		if (stack == null)
			return null;
		ItemStack taken = stack.stackSize <= amount ? stack : stack.splitStack(amount);
		if (taken == stack || stack.stackSize == 0)
			slots[slot] = null;
		inventory.markDirty();
		return taken;
	}

	/** getStackInSlotOnClosing: takes the stack out of slots[slot]. */
	public static ItemStack take(ItemStack[] slots, int slot)
	{
		ItemStack stack = slots[slot];
		slots[slot] = null;
		return stack;
	}

	/** setInventorySlotContents: puts the stack in, cut down to the inventory's stack limit, and marks the inventory dirty. */
	public static void set(IInventory inventory, ItemStack[] slots, int slot, ItemStack stack)
	{
		slots[slot] = stack;
		if (stack != null && stack.stackSize > inventory.getInventoryStackLimit())
			stack.stackSize = inventory.getInventoryStackLimit();
		inventory.markDirty();
	}

	/** Loads into slots each tag of the list whose "Slot" byte, less offset, is one of its indices; returns slots. */
	public static ItemStack[] read(NBTTagList list, ItemStack[] slots, int offset)
	{
		for (int i = 0; i < list.tagCount(); i++)
		{
			NBTTagCompound item = list.getCompoundTagAt(i);
			int slot = (item.getByte("Slot") & 255) - offset;
			if (slot >= 0 && slot < slots.length)
				slots[slot] = ItemStack.loadItemStackFromNBT(item);
		}
		return slots;
	}

	/** Appends to the list each filled slot, tagged with its index plus offset as its "Slot" byte; returns the list. */
	public static NBTTagList write(ItemStack[] slots, NBTTagList list, int offset)
	{
		for (int i = 0; i < slots.length; i++)
			if (slots[i] != null)
			{
				NBTTagCompound item = new NBTTagCompound();
				item.setByte("Slot", (byte) (i + offset));
				slots[i].writeToNBT(item);
				list.appendTag(item);
			}
		return list;
	}
}
