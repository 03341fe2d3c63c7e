// Stand-in for Minecraft 1.7.10: the dispenser's 9-slot inventory, saved to NBT.
package net.minecraft.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class TileEntityDispenser extends TileEntity implements IInventory
{
	private ItemStack[] field_146022_i = new ItemStack[9];

	@Override
	public int getSizeInventory()
	{
		return 9;
	}

	@Override
	public ItemStack getStackInSlot(int slot)
	{
		return this.field_146022_i[slot];
	}

	@Override
	public ItemStack decrStackSize(int slot, int amount)
	{
		ItemStack stack = this.field_146022_i[slot];
		if (stack == null)
			return null;
		if (stack.stackSize <= amount)
		{
			this.field_146022_i[slot] = null;
			this.markDirty();
			return stack;
		}
		ItemStack split = stack.splitStack(amount);
		if (stack.stackSize == 0)
			this.field_146022_i[slot] = null;
		this.markDirty();
		return split;
	}

	@Override
	public ItemStack getStackInSlotOnClosing(int slot)
	{
		ItemStack stack = this.field_146022_i[slot];
		this.field_146022_i[slot] = null;
		return stack;
	}

	@Override
	public void setInventorySlotContents(int slot, ItemStack stack)
	{
		this.field_146022_i[slot] = stack;
		if (stack != null && stack.stackSize > this.getInventoryStackLimit())
			stack.stackSize = this.getInventoryStackLimit();
		this.markDirty();
	}

	@Override
	public String getInventoryName()
	{
		return "container.dispenser";
	}

	@Override
	public boolean hasCustomInventoryName()
	{
		return false;
	}

	@Override
	public void readFromNBT(NBTTagCompound tag)
	{
		super.readFromNBT(tag);
		NBTTagList items = tag.getTagList("Items", 10);
		this.field_146022_i = new ItemStack[this.getSizeInventory()];
		for (int i = 0; i < items.tagCount(); i++)
		{
			NBTTagCompound item = items.getCompoundTagAt(i);
			int slot = item.getByte("Slot") & 255;
			if (slot < this.field_146022_i.length)
				this.field_146022_i[slot] = ItemStack.loadItemStackFromNBT(item);
		}
	}

	@Override
	public void writeToNBT(NBTTagCompound tag)
	{
		super.writeToNBT(tag);
		NBTTagList items = new NBTTagList();
		for (int i = 0; i < this.field_146022_i.length; i++)
			if (this.field_146022_i[i] != null)
			{
				NBTTagCompound item = new NBTTagCompound();
				item.setByte("Slot", (byte) i);
				this.field_146022_i[i].writeToNBT(item);
				items.appendTag(item);
			}
		tag.setTag("Items", items);
	}

	@Override
	public int getInventoryStackLimit()
	{
		return 64;
	}

	@Override
	public boolean isUseableByPlayer(EntityPlayer player)
	{
		return this.worldObj.getTileEntity(this.xCoord, this.yCoord, this.zCoord) == this && player.getDistanceSq(this.xCoord + 0.5D, this.yCoord + 0.5D, this.zCoord + 0.5D) <= 64.0D;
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
}
