/*
 * Fixed-size, array-backed item container that fulfils Minecraft's IInventory contract and can be
 * tied to a tile entity. Each slot write goes through setInventorySlotContents, which clamps the
 * stack to the limit and then calls markDirty. markDirty flags the tile's chunk as modified
 * whenever a tile with a world is attached. readFromNBT and writeToNBT persist only the occupied
 * slots, as a tag list stored under the inventory name, with each entry carrying its slot index
 * and its stack size as separate integers.
 */
package ml.luxinfine.helper.containers;

import java.util.Arrays;

import ml.luxinfine._1685651623148.fi;
import ml.luxinfine._1685651623148.vaw;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.Constants;

public class Inventory implements IInventory
{
    /**
     * Null entries mean empty slots; the length is fixed at construction.
     */
    public final ItemStack[] items;
    /**
     * Also used as the NBT key under which the slot list is saved and loaded.
     */
    public final String inventoryName;
    public final int stackLimit;
    /**
     * May be null, in which case markDirty does nothing and isUseableByPlayer always returns
     * false.
     */
    public final TileEntity tile;

    public Inventory(TileEntity tile, int size, String invName, int invStackLimit)
    {
        this.items = new ItemStack[size];
        this.inventoryName = invName;
        this.stackLimit = invStackLimit;
        this.tile = tile;
    }

    public Inventory(int size, String invName, int invStackLimit)
    {
        this(null, size, invName, invStackLimit);
    }

    public Inventory(int size, String invName)
    {
        // Defaults the per-slot stack limit to 64.
        this(size, invName, 64);
    }

    @Override
    public int getSizeInventory()
    {
        return items.length;
    }

    @Override
    public ItemStack getStackInSlot(int slotId)
    {
        // No bounds check, so an index outside the array throws ArrayIndexOutOfBoundsException.
        return items[slotId];
    }

    @Override
    public ItemStack decrStackSize(int slotId, int count)
    {
        // If the slot holds more than count, count items are split off; otherwise the whole stack
        // is removed. For example, with 10 items, count 4 returns 4 and leaves 6, while count 10
        // returns all 10 and empties the slot.
        if (slotId < items.length && items[slotId] != null)
        {
            ItemStack result;
            if (items[slotId].stackSize > count)
            {
                result = items[slotId].splitStack(count);
                // splitStack shrinks the stored stack in place, so the change is flagged here; the
                // other branch gets markDirty through setInventorySlotContents.
                markDirty();
            }
            else
            {
                result = items[slotId];
                setInventorySlotContents(slotId, null);
            }
            return result;
        }
        return null;
    }

    @Override
    public void setInventorySlotContents(int slotId, ItemStack itemstack)
    {
        if(slotId < items.length)
        {
            items[slotId] = itemstack;
            // The clamp runs after storing and modifies the caller's stack object itself: with a
            // limit of 16, a stack of 40 becomes 16 and the other 24 are not returned anywhere.
            if (itemstack != null && itemstack.stackSize > getInventoryStackLimit())
                itemstack.stackSize = getInventoryStackLimit();
            markDirty();
        }
    }

    @Override
    public boolean isItemValidForSlot(int slot, ItemStack itemstack)
    {
        return true;
    }
    @Override
    public String getInventoryName()
    {
        return inventoryName;
    }

    @Override
    public boolean hasCustomInventoryName()
    {
        return false;
    }

    @Override
    public int getInventoryStackLimit()
    {
        return stackLimit;
    }

    @Override
    public boolean isUseableByPlayer(EntityPlayer entityplayer)
    {
        // Requires the same world, a tile that is still valid and still the one at its
        // coordinates, a living player, and a squared distance of at most 64 (8 blocks).
        return tile != null && tile.getWorldObj() == entityplayer.worldObj && !tile.isInvalid() && entityplayer.isEntityAlive() &&
                entityplayer.getDistanceSq(tile.xCoord, tile.yCoord, tile.zCoord) <= 64.0 && entityplayer.worldObj.getTileEntity(tile.xCoord, tile.yCoord, tile.zCoord) == tile;
    }

    @Override
    public void openInventory() {}

    @Override
    public void closeInventory() {}

    @Override
    public void markDirty() {
        // A tile not yet placed in a world has nothing to mark, so the call is skipped.
        if(tile != null && tile.getWorldObj() != null)
            tile.getWorldObj().markTileEntityChunkModified(tile.xCoord, tile.yCoord, tile.zCoord, tile);
    }

    public void readFromNBT(NBTTagCompound data)
    {
        // Clearing first makes slots missing from the saved list load as empty instead of keeping
        // old contents.
        Arrays.fill(items, null);
        NBTTagList tagList = data.getTagList(inventoryName, Constants.NBT.TAG_COMPOUND);
        for (int i = 0; i < tagList.tagCount(); i++)
        {
            NBTTagCompound item = tagList.getCompoundTagAt(i);
            // Entries whose slot index falls outside the array are ignored.
            int slot = item.getInteger(vaw._d);

            if (slot >= 0 && slot < this.items.length)
            {
                // The separately stored integer count overrides whatever count the stack's own tag
                // restores.
                int count = item.getInteger(fi.class_do);
                items[slot] = ItemStack.loadItemStackFromNBT(item);
                if(items[slot] != null)
                    items[slot].stackSize = count;
            }
        }
    }

    public void writeToNBT(NBTTagCompound data)
    {
        NBTTagList tagList = new NBTTagList();
        for (int i = 0; i < this.items.length; i++)
        {
            // Empty and zero-size stacks are skipped, so only occupied slots are written.
            if (items[i] != null && items[i].stackSize > 0)
            {
                NBTTagCompound item = new NBTTagCompound();
                tagList.appendTag(item);
                item.setInteger(vaw._d, i);
                items[i].writeToNBT(item);
                item.setInteger(fi.class_do, items[i].stackSize);
            }
        }
        // Replaces any earlier tag stored under this inventory name.
        data.setTag(inventoryName, tagList);
    }

    @Override
    public ItemStack getStackInSlotOnClosing(int slotId) {
        // Takes the whole stack out of the slot without splitting; this method has no bounds check
        // either.
        if (items[slotId] != null)
        {
            ItemStack stack = items[slotId];
            setInventorySlotContents(slotId, null);
            return stack;
        } else {
            return null;
        }
    }
}
