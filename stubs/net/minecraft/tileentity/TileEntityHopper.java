// Stand-in for Minecraft 1.7.10: the hopper: a 5-slot inventory saved to NBT that, when its transfer cooldown has run out, pulls an item from the inventory above it or picks up an item lying on it.
package net.minecraft.tileentity;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryArray;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.AxisAlignedBB;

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
		return InventoryArray.decrStackSize(this, this.field_145900_a, slot, amount);
	}

	@Override
	public ItemStack getStackInSlotOnClosing(int slot)
	{
		return InventoryArray.take(this.field_145900_a, slot);
	}

	@Override
	public void setInventorySlotContents(int slot, ItemStack stack)
	{
		InventoryArray.set(this, this.field_145900_a, slot, stack);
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
		this.field_145900_a = InventoryArray.read(tag.getTagList("Items", 10), new ItemStack[this.getSizeInventory()], 0);
	}

	@Override
	public void writeToNBT(NBTTagCompound tag)
	{
		super.writeToNBT(tag);
		tag.setInteger("TransferCooldown", this.transferCooldown);
		tag.setTag("Items", InventoryArray.write(this.field_145900_a, new NBTTagList(), 0));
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

	@Override
	public void updateEntity()
	{
		if (this.worldObj != null && !this.worldObj.isRemote && --this.transferCooldown <= 0)
		{
			this.transferCooldown = 0;
			// Only pulling happens here; the real hopper also pushes into the inventory it faces
			// and stays idle while powered by redstone.
			if (func_145891_a(this))
				this.func_145896_c(8);
		}
	}

	public static boolean func_145891_a(IHopper hopper)
	{
		TileEntity above = hopper.getWorldObj().getTileEntity((int) hopper.getXPos(), (int) hopper.getYPos() + 1, (int) hopper.getZPos());
		if (above instanceof IInventory)
		{
			// Every slot is tried; the real method limits an ISidedInventory to the slots open
			// from below.
			for (int slot = 0; slot < ((IInventory) above).getSizeInventory(); ++slot)
				if (func_145892_a(hopper, (IInventory) above, slot, 0))
					return true;
			return false;
		}
		for (Object item : hopper.getWorldObj().getEntitiesWithinAABB(EntityItem.class, AxisAlignedBB.getBoundingBox(hopper.getXPos(), hopper.getYPos() + 1, hopper.getZPos(), hopper.getXPos() + 1, hopper.getYPos() + 2, hopper.getZPos() + 1)))
			if (func_145898_a(hopper, (EntityItem) item))
				return true;
		return false;
	}

	private static boolean func_145892_a(IHopper hopper, IInventory inventory, int slot, int side)
	{
		ItemStack stack = inventory.getStackInSlot(slot);
		if (stack == null || !func_145890_b(inventory, stack, slot, side) || func_145889_a(hopper, inventory.decrStackSize(slot, 1), -1) != null)
			return false;
		inventory.markDirty();
		return true;
	}

	public static boolean func_145898_a(IInventory inventory, EntityItem item)
	{
		if (item == null)
			return false;
		ItemStack rest = func_145889_a(inventory, item.getEntityItem().copy(), -1);
		if (rest != null)
		{
			item.setEntityItemStack(rest);
			return false;
		}
		item.setDead();
		return true;
	}

	public static ItemStack func_145889_a(IInventory inventory, ItemStack stack, int side)
	{
		// Slots fill in order with no side, isItemValidForSlot or sided insertion checks, all of
		// which the real method applies.
		for (int slot = 0; slot < inventory.getSizeInventory() && stack != null; ++slot)
		{
			ItemStack there = inventory.getStackInSlot(slot);
			if (there == null)
			{
				inventory.setInventorySlotContents(slot, stack);
				stack = null;
			}
			else if (there.isItemEqual(stack) && ItemStack.areItemStackTagsEqual(there, stack))
			{
				int moved = Math.min(stack.stackSize, there.getMaxStackSize() - there.stackSize);
				there.stackSize += moved;
				stack.stackSize -= moved;
				if (stack.stackSize == 0)
					stack = null;
			}
		}
		return stack;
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
