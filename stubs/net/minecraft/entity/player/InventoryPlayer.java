// Stand-in for Minecraft 1.7.10: the player's 36 main slots, 4 armour slots, selected hotbar slot and the stack held by the cursor.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryArray;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class InventoryPlayer implements IInventory
{
	public ItemStack[] mainInventory = new ItemStack[36];
	public ItemStack[] armorInventory = new ItemStack[4];
	public int currentItem;
	public EntityPlayer player;
	private ItemStack itemStack;

	public InventoryPlayer(EntityPlayer player)
	{
		this.player = player;
	}

	public ItemStack getCurrentItem()
	{
		return this.currentItem < 9 && this.currentItem >= 0 ? this.mainInventory[this.currentItem] : null;
	}

	public int getFirstEmptyStack()
	{
		for (int i = 0; i < this.mainInventory.length; i++)
			if (this.mainInventory[i] == null)
				return i;
		return -1;
	}

	private int storeItemStack(ItemStack stack)
	{
		for (int i = 0; i < this.mainInventory.length; i++)
		{
			ItemStack slot = this.mainInventory[i];
			if (slot != null && slot.getItem() == stack.getItem() && slot.isStackable() && slot.stackSize < slot.getMaxStackSize() && slot.stackSize < this.getInventoryStackLimit() && (!slot.getHasSubtypes() || slot.getItemDamage() == stack.getItemDamage()) && ItemStack.areItemStackTagsEqual(slot, stack))
				return i;
		}
		return -1;
	}

	private int storePartialItemStack(ItemStack stack)
	{
		int size = stack.stackSize;
		int slot;
		if (stack.getMaxStackSize() == 1)
		{
			slot = this.getFirstEmptyStack();
			if (slot < 0)
				return size;
			if (this.mainInventory[slot] == null)
				this.mainInventory[slot] = ItemStack.copyItemStack(stack);
			return 0;
		}
		slot = this.storeItemStack(stack);
		if (slot < 0)
			slot = this.getFirstEmptyStack();
		if (slot < 0)
			return size;
		if (this.mainInventory[slot] == null)
		{
			this.mainInventory[slot] = new ItemStack(stack.getItem(), 0, stack.getItemDamage());
			if (stack.hasTagCompound())
				this.mainInventory[slot].setTagCompound((NBTTagCompound) stack.getTagCompound().copy());
		}
		int moved = Math.min(size, Math.min(this.mainInventory[slot].getMaxStackSize(), this.getInventoryStackLimit()) - this.mainInventory[slot].stackSize);
		if (moved <= 0)
			return size;
		this.mainInventory[slot].stackSize += moved;
		return size - moved;
	}

	public boolean addItemStackToInventory(ItemStack stack)
	{
		if (stack == null || stack.stackSize == 0 || stack.getItem() == null)
			return false;
		if (stack.isItemDamaged())
		{
			int slot = this.getFirstEmptyStack();
			if (slot >= 0)
			{
				this.mainInventory[slot] = ItemStack.copyItemStack(stack);
				stack.stackSize = 0;
				return true;
			}
			if (this.player.capabilities.isCreativeMode)
			{
				stack.stackSize = 0;
				return true;
			}
			return false;
		}
		int left;
		do
		{
			left = stack.stackSize;
			stack.stackSize = this.storePartialItemStack(stack);
		}
		while (stack.stackSize > 0 && stack.stackSize < left);
		if (stack.stackSize == left && this.player.capabilities.isCreativeMode)
		{
			stack.stackSize = 0;
			return true;
		}
		return stack.stackSize < left;
	}

	private ItemStack[] arrayFor(int slot)
	{
		return slot >= this.mainInventory.length ? this.armorInventory : this.mainInventory;
	}

	private int indexFor(int slot)
	{
		return slot >= this.mainInventory.length ? slot - this.mainInventory.length : slot;
	}

	@Override
	public ItemStack decrStackSize(int slot, int amount)
	{
		return InventoryArray.decrStackSize(this, this.arrayFor(slot), this.indexFor(slot), amount);
	}

	@Override
	public ItemStack getStackInSlotOnClosing(int slot)
	{
		return InventoryArray.take(this.arrayFor(slot), this.indexFor(slot));
	}

	@Override
	public void setInventorySlotContents(int slot, ItemStack stack)
	{
		this.arrayFor(slot)[this.indexFor(slot)] = stack;
	}

	public NBTTagList writeToNBT(NBTTagList list)
	{
		return InventoryArray.write(this.armorInventory, InventoryArray.write(this.mainInventory, list, 0), 100);
	}

	/** Main slots from "Slot" 0, armour from 100. */
	public void readFromNBT(NBTTagList list)
	{
		this.mainInventory = InventoryArray.read(list, new ItemStack[36], 0);
		this.armorInventory = InventoryArray.read(list, new ItemStack[4], 100);
	}

	@Override
	public int getSizeInventory()
	{
		return this.mainInventory.length + 4;
	}

	@Override
	public ItemStack getStackInSlot(int slot)
	{
		return this.arrayFor(slot)[this.indexFor(slot)];
	}

	@Override
	public String getInventoryName()
	{
		return "container.inventory";
	}

	@Override
	public boolean hasCustomInventoryName()
	{
		return false;
	}

	@Override
	public int getInventoryStackLimit()
	{
		return 64;
	}

	/**
	 * Does nothing in this stub; Minecraft's version marks the inventory as changed.
	 */
	@Override
	public void markDirty()
	{
	}

	public void setItemStack(ItemStack stack)
	{
		this.itemStack = stack;
	}

	public ItemStack getItemStack()
	{
		return this.itemStack;
	}

	@Override
	public boolean isUseableByPlayer(EntityPlayer player)
	{
		return !this.player.isDead && player.getDistanceSqToEntity(this.player) <= 64.0D;
	}

	@Override
	public void openInventory()
	{
	}

	@Override
	public void closeInventory()
	{
	}

	@Override
	public boolean isItemValidForSlot(int slot, ItemStack stack)
	{
		return true;
	}

	public void copyInventory(InventoryPlayer other)
	{
		for (int i = 0; i < this.mainInventory.length; i++)
			this.mainInventory[i] = ItemStack.copyItemStack(other.mainInventory[i]);
		for (int i = 0; i < this.armorInventory.length; i++)
			this.armorInventory[i] = ItemStack.copyItemStack(other.armorInventory[i]);
		this.currentItem = other.currentItem;
	}
}
