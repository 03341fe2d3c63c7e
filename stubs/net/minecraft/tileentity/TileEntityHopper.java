// Stand-in for Minecraft 1.7.10: the hopper: a 5-slot inventory saved to NBT, with a transfer cooldown and the rule for taking items out of an inventory.
package net.minecraft.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class TileEntityHopper extends TileEntity implements IHopper
{
	private ItemStack[] field_145900_a = new ItemStack[5];
	private int transferCooldown = -1;

	@Override
	public int getSizeInventory()
	{
		return this.field_145900_a.length;
	}

	@Override
	public ItemStack getStackInSlot(int slot)
	{
		return this.field_145900_a[slot];
	}

	@Override
	public ItemStack decrStackSize(int slot, int amount)
	{
		ItemStack stack = this.field_145900_a[slot];
		if (stack == null)
			return null;
		if (stack.stackSize <= amount)
		{
			this.field_145900_a[slot] = null;
			this.markDirty();
			return stack;
		}
		ItemStack split = stack.splitStack(amount);
		if (stack.stackSize == 0)
			this.field_145900_a[slot] = null;
		this.markDirty();
		return split;
	}

	@Override
	public ItemStack getStackInSlotOnClosing(int slot)
	{
		ItemStack stack = this.field_145900_a[slot];
		this.field_145900_a[slot] = null;
		return stack;
	}

	@Override
	public void setInventorySlotContents(int slot, ItemStack stack)
	{
		this.field_145900_a[slot] = stack;
		if (stack != null && stack.stackSize > this.getInventoryStackLimit())
			stack.stackSize = this.getInventoryStackLimit();
		this.markDirty();
	}

	@Override
	public String getInventoryName()
	{
		return "container.hopper";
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
		this.transferCooldown = tag.getInteger("TransferCooldown");
		NBTTagList items = tag.getTagList("Items", 10);
		this.field_145900_a = new ItemStack[this.getSizeInventory()];
		for (int i = 0; i < items.tagCount(); i++)
		{
			NBTTagCompound item = items.getCompoundTagAt(i);
			int slot = item.getByte("Slot") & 255;
			if (slot < this.field_145900_a.length)
				this.field_145900_a[slot] = ItemStack.loadItemStackFromNBT(item);
		}
	}

	@Override
	public void writeToNBT(NBTTagCompound tag)
	{
		super.writeToNBT(tag);
		tag.setInteger("TransferCooldown", this.transferCooldown);
		NBTTagList items = new NBTTagList();
		for (int i = 0; i < this.field_145900_a.length; i++)
			if (this.field_145900_a[i] != null)
			{
				NBTTagCompound item = new NBTTagCompound();
				item.setByte("Slot", (byte) i);
				this.field_145900_a[i].writeToNBT(item);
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

	@Override
	public double getXPos()
	{
		return this.xCoord;
	}

	@Override
	public double getYPos()
	{
		return this.yCoord;
	}

	@Override
	public double getZPos()
	{
		return this.zCoord;
	}

	public static boolean func_145890_b(IInventory inventory, ItemStack stack, int slot, int side)
	{
		return !(inventory instanceof ISidedInventory) || ((ISidedInventory) inventory).canExtractItem(slot, stack, side);
	}

	public void func_145896_c(int cooldown)
	{
		this.transferCooldown = cooldown;
	}
}
