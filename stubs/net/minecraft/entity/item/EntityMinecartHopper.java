// Stand-in for Minecraft 1.7.10: a hopper minecart (5-slot inventory with a transfer cooldown).
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.IHopper;
import net.minecraft.world.World;

public class EntityMinecartHopper extends Entity implements IHopper
{
	private final ItemStack[] minecartContainerItems = new ItemStack[5];
	private int transferTicker = -1;

	public EntityMinecartHopper(World world)
	{
		super(world);
		this.setSize(0.98F, 0.7F);
	}

	@Override
	protected void entityInit()
	{
	}

	@Override
	public int getSizeInventory()
	{
		return 5;
	}

	@Override
	public ItemStack getStackInSlot(int slot)
	{
		return this.minecartContainerItems[slot];
	}

	@Override
	public ItemStack decrStackSize(int slot, int amount)
	{
		ItemStack stack = this.minecartContainerItems[slot];
		if (stack == null)
			return null;
		if (stack.stackSize <= amount)
		{
			this.minecartContainerItems[slot] = null;
			return stack;
		}
		ItemStack split = stack.splitStack(amount);
		if (stack.stackSize == 0)
			this.minecartContainerItems[slot] = null;
		return split;
	}

	@Override
	public ItemStack getStackInSlotOnClosing(int slot)
	{
		ItemStack stack = this.minecartContainerItems[slot];
		this.minecartContainerItems[slot] = null;
		return stack;
	}

	@Override
	public void setInventorySlotContents(int slot, ItemStack stack)
	{
		this.minecartContainerItems[slot] = stack;
		if (stack != null && stack.stackSize > this.getInventoryStackLimit())
			stack.stackSize = this.getInventoryStackLimit();
	}

	@Override
	public String getInventoryName()
	{
		return "container.minecart";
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

	@Override
	public void markDirty()
	{
	}

	@Override
	public boolean isUseableByPlayer(EntityPlayer player)
	{
		return !this.isDead && player.getDistanceSq(this.posX, this.posY, this.posZ) <= 64.0D;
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
	public World getWorldObj()
	{
		return this.worldObj;
	}

	@Override
	public double getXPos()
	{
		return this.posX;
	}

	@Override
	public double getYPos()
	{
		return this.posY;
	}

	@Override
	public double getZPos()
	{
		return this.posZ;
	}

	public void setTransferTicker(int ticks)
	{
		this.transferTicker = ticks;
	}

	@Override
	protected void writeEntityToNBT(NBTTagCompound tag)
	{
		NBTTagList items = new NBTTagList();
		for (int i = 0; i < this.minecartContainerItems.length; i++)
			if (this.minecartContainerItems[i] != null)
			{
				NBTTagCompound item = new NBTTagCompound();
				item.setByte("Slot", (byte) i);
				this.minecartContainerItems[i].writeToNBT(item);
				items.appendTag(item);
			}
		tag.setTag("Items", items);
		tag.setInteger("TransferCooldown", this.transferTicker);
	}

	@Override
	protected void readEntityFromNBT(NBTTagCompound tag)
	{
		NBTTagList items = tag.getTagList("Items", 10);
		for (int i = 0; i < items.tagCount(); i++)
		{
			NBTTagCompound item = items.getCompoundTagAt(i);
			int slot = item.getByte("Slot") & 255;
			if (slot < this.minecartContainerItems.length)
				this.minecartContainerItems[slot] = ItemStack.loadItemStackFromNBT(item);
		}
		this.transferTicker = tag.getInteger("TransferCooldown");
	}
}
