// Stand-in for Minecraft 1.7.10: the dispenser's 9-slot inventory, saved to NBT.
package net.minecraft.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryArray;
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
		return InventoryArray.decrStackSize(this, this.field_146022_i, slot, amount);
	}

	@Override
	public ItemStack getStackInSlotOnClosing(int slot)
	{
		return InventoryArray.take(this.field_146022_i, slot);
	}

	@Override
	public void setInventorySlotContents(int slot, ItemStack stack)
	{
		InventoryArray.set(this, this.field_146022_i, slot, stack);
	}

	@Override
	public String getInventoryName()
	{
		return "container.dispenser";
	}

	@Override
	public boolean hasCustomInventoryName()
	{
		// No custom name is kept or saved here; the real dispenser stores one under CustomName and
		// reports it.
		return false;
	}

	@Override
	public void readFromNBT(NBTTagCompound tag)
	{
		super.readFromNBT(tag);
		this.field_146022_i = InventoryArray.read(tag.getTagList("Items", 10), new ItemStack[this.getSizeInventory()], 0);
	}

	@Override
	public void writeToNBT(NBTTagCompound tag)
	{
		super.writeToNBT(tag);
		tag.setTag("Items", InventoryArray.write(this.field_146022_i, new NBTTagList(), 0));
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
