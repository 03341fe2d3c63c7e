// Stand-in for Minecraft 1.7.10: a hopper minecart (5-slot inventory with a transfer cooldown).
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryArray;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.IHopper;
import net.minecraft.world.World;

/**
 * Unlike Minecraft, this stub does not extend the minecart classes and has no tick logic. It never
 * pulls in items or runs on rails, and transferTicker is only stored and saved.
 */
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
		return InventoryArray.decrStackSize(this, this.minecartContainerItems, slot, amount);
	}

	@Override
	public ItemStack getStackInSlotOnClosing(int slot)
	{
		return InventoryArray.take(this.minecartContainerItems, slot);
	}

	@Override
	public void setInventorySlotContents(int slot, ItemStack stack)
	{
		InventoryArray.set(this, this.minecartContainerItems, slot, stack);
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
		tag.setTag("Items", InventoryArray.write(this.minecartContainerItems, new NBTTagList(), 0));
		tag.setInteger("TransferCooldown", this.transferTicker);
	}

	@Override
	protected void readEntityFromNBT(NBTTagCompound tag)
	{
		InventoryArray.read(tag.getTagList("Items", 10), this.minecartContainerItems, 0);
		this.transferTicker = tag.getInteger("TransferCooldown");
	}
}
