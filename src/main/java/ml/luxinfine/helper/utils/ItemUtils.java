/*
 * Moves item stacks into and out of inventories, compares stacks, stores them in NBT and drops
 * them into the world. The insert and extract methods walk slots in order. They fill matching
 * partial stacks and empty slots up to a size limit. With simulate set they only count what would
 * move, so a caller can test a transfer before doing it. The stacks they place or return are sized
 * copies made by copy. writeItemToNBT and readItemFromNBT pair up through one shared size key.
 */
package ml.luxinfine.helper.utils;

import gnu.trove.map.hash.TIntObjectHashMap;

import java.util.function.Predicate;

import ml.luxinfine._1685651623148.fi;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

public class ItemUtils {

    /**
     * Inserts into the player's main inventory and then shrinks the passed stack by the count
     * inserted, in both modes; insertItem itself leaves that stack's size unchanged.
     */
    @Deprecated
    @Environment(TargetSide.SERVER)
    public static int addItem(InventoryPlayer playerInv, ItemStack stack, boolean simulate) {
        int inserted = insertItem(playerInv, stack, simulate);
        stack.stackSize -= inserted;
        return inserted;
    }

    /**
     * Fills only the main inventory, capped per slot at 64 or the item's own max, whichever is
     * lower, and returns how many items went in. For example, 100 items with max 64, offered to a
     * slot holding 50 and then an empty slot, move 14 and then 64, returning 78 if no later slot
     * takes the remaining 22.
     */
    @Environment(TargetSide.SERVER)
    public static int insertItem(InventoryPlayer playerInv, ItemStack stack, boolean simulate) {
        int maxStack = Math.min(64, stack.getMaxStackSize());
        int originalSize = stack.stackSize;
        int remaining = originalSize;
        if (simulate) stack = stack.copy();
        for (int i = 0; i < playerInv.mainInventory.length; i++) {
            if (remaining <= 0) break;
            ItemStack slotStack = playerInv.mainInventory[i];
            if (slotStack == null) {
                if (simulate) remaining -= Math.min(maxStack, remaining);
                else {
                    int moved = Math.min(maxStack, remaining);
                    remaining -= moved;
                    // Each empty slot gets its own sized copy, so no slot shares an ItemStack
                    // object with the caller's stack or with another slot.
                    playerInv.mainInventory[i] = copy(stack, moved);
                }
            }
            else if (slotStack.isItemEqual(stack) && ItemStack.areItemStackTagsEqual(slotStack, stack)) {
                int moved = Math.min(maxStack - slotStack.stackSize, remaining);
                if (moved > 0) {
                    remaining -= moved;
                    if (!simulate) slotStack.stackSize += moved;
                }
            }
        }
        // The inventory is marked dirty only when a real, non-simulated insert actually moved
        // something.
        if (originalSize != remaining && !simulate)
            playerInv.markDirty();
        return originalSize - remaining;
    }

    /**
     * Uses the same filling rules for any inventory, with the lower of the inventory's stack limit
     * and the item's max as the cap. Sided inventories are walked in the order of the slots
     * reachable from side, and a slot is used only if canInsertItem and isItemValidForSlot both
     * accept the stack. Plain inventories check only isItemValidForSlot over every slot and ignore
     * side.
     */
    @Environment(TargetSide.SERVER)
    public static int insertItem(IInventory target, int side, ItemStack stack, boolean simulate) {
        int original = stack.stackSize;
        int remaining = original;
        int limit = Math.min(target.getInventoryStackLimit(), stack.getMaxStackSize());
        if (target instanceof ISidedInventory) {
            ISidedInventory sided = (ISidedInventory) target;
            for (int slot : sided.getAccessibleSlotsFromSide(side)) {
                if (remaining <= 0) break;
                if (sided.canInsertItem(slot, stack, side) && sided.isItemValidForSlot(slot, stack)) {
                    ItemStack existing = sided.getStackInSlot(slot);
                    if (existing == null) {
                        if (simulate) remaining -= Math.min(limit, remaining);
                        else {
                            int amount = Math.min(limit, remaining);
                            remaining -= amount;
                            sided.setInventorySlotContents(slot, copy(stack, amount));
                        }
                    }
                    else if (existing.isItemEqual(stack) && ItemStack.areItemStackTagsEqual(existing, stack)) {
                        // This is the room left in a matching slot; it is zero or negative when
                        // the slot is already at or past the limit, and then the slot is skipped.
                        int amount = limit - existing.stackSize;
                        if (amount > 0) {
                            if (simulate) remaining -= Math.min(amount, remaining);
                            else {
                                int toRemove = Math.min(amount, remaining);
                                // a negative decrease grows the slot's stack
                                sided.decrStackSize(slot, -toRemove);
                                remaining -= toRemove;
                            }
                        }
                    }
                }
            }
        } else {
            int size = target.getSizeInventory();
            for (int slot = 0; slot < size && remaining > 0; slot++) {
                if (target.isItemValidForSlot(slot, stack)) {
                    ItemStack existing = target.getStackInSlot(slot);
                    if (existing == null) {
                        if (simulate) remaining -= Math.min(limit, remaining);
                        else {
                            int amount = Math.min(limit, remaining);
                            remaining -= amount;
                            target.setInventorySlotContents(slot, copy(stack, amount));
                        }
                    } else if (existing.isItemEqual(stack) && ItemStack.areItemStackTagsEqual(existing, stack)) {
                        int amount = limit - existing.stackSize;
                        if (amount > 0) {
                            if (simulate) remaining -= Math.min(amount, remaining);
                            else {
                                int toRemove = Math.min(amount, remaining);
                                // Grows the slot the same way as in the sided branch above.
                                target.decrStackSize(slot, -toRemove);
                                remaining -= toRemove;
                            }
                        }
                    }
                }
            }
        }
        return original - remaining;
    }

    /**
     * Takes up to size items in total from slots the filter accepts and returns a map from slot
     * index to a copy holding the count taken there; with simulate the source is untouched but the
     * map is the same. For example, size 10 over slot 2 holding 6 and slot 5 holding 8 gives {2:
     * 6, 5: 4}. A size of zero or less returns an empty map.
     */
    @Environment(TargetSide.SERVER)
    public static TIntObjectHashMap<ItemStack> extractItems(IInventory source, int side, int size, Predicate<ItemStack> stackFilter, boolean simulate) {
        TIntObjectHashMap<ItemStack> result = new TIntObjectHashMap<>();
        int remaining = size;
        if (source instanceof ISidedInventory) {
            ISidedInventory sided = (ISidedInventory) source;
            for (int slot : sided.getAccessibleSlotsFromSide(side)) {
                if (remaining <= 0) return result;
                ItemStack stack = sided.getStackInSlot(slot);
                if (stack != null && sided.canExtractItem(slot, stack, side) && stackFilter.test(stack)) {
                    int amount = Math.min(stack.stackSize, remaining);
                    // The copy is made before decrStackSize, so the returned stack keeps its count
                    // even when the slot's stack is shrunk or cleared.
                    result.put(slot, copy(stack, amount));
                    remaining -= amount;
                    if (!simulate)
                        sided.decrStackSize(slot, amount);
                }
            }
            return result;
        }
        // Plain inventories are read in index order with no extraction check beyond the filter,
        // and side is unused.
        int sizeInv = source.getSizeInventory();
        for (int slot = 0; slot < sizeInv && remaining > 0; slot++) {
            ItemStack stack = source.getStackInSlot(slot);
            if (stack != null && stackFilter.test(stack)) {
                int amount = Math.min(stack.stackSize, remaining);
                result.put(slot, copy(stack, amount));
                remaining -= amount;
                if (!simulate)
                    source.decrStackSize(slot, amount);
            }
        }
        return result;
    }

    /**
     * Returns a copy with the given size, or null for a null input; the size is not checked
     * against the item's max.
     */
    public static ItemStack copy(ItemStack item, int stackSize) {
        if (item == null) return null;
        item = item.copy();
        item.stackSize = stackSize;
        return item;
    }

    /*
     * isItemEqual using ItemStack methods.
     */
    public static boolean isItemEqual(ItemStack a, ItemStack b) {
        if (a == b) return true;
        return a != null && b != null
                && a.isItemEqual(b)
                && ItemStack.areItemStackTagsEqual(a, b);
    }

    /**
     * With matchDamage off, only the Item objects are compared, so differing damage values still
     * match; with matchNBT off, tags are ignored. Two nulls are equal, one null is not.
     */
    public static boolean isItemEqual(ItemStack a, ItemStack b, boolean matchDamage, boolean matchNBT) {
        if (a == b) return true;
        if (a == null || b == null) return false;
        if (!matchDamage) {
            if (a.getItem() != b.getItem()) return false;
        } else if (!a.isItemEqual(b)) return false;
        return !matchNBT || ItemStack.areItemStackTagsEqual(a, b);
    }

    /**
     * Writes the stack's usual NBT and then stores its size as an int under the key fi.class_do,
     * which readItemFromNBT reads back; a null stack leaves tags unchanged.
     */
    @Deprecated
    @Environment(TargetSide.SERVER)
    public static NBTTagCompound writeItemToNBT(ItemStack stack, NBTTagCompound tags) {
        if (stack != null) {
            stack.writeToNBT(tags);
            tags.setInteger(fi.class_do, stack.stackSize);
        }
        return tags;
    }

    @Deprecated
    public static ItemStack readItemFromNBT(NBTTagCompound data) {
        ItemStack stack = ItemStack.loadItemStackFromNBT(data);
        // If the key is absent, getInteger yields 0, so the loaded stack comes back with size 0.
        if (stack != null)
            stack.stackSize = data.getInteger(fi.class_do);
        return stack;
    }

    /**
     * Spawns the stack as item entities at the given block coordinates, split into pieces no
     * larger than the item's max stack size, and leaves the passed stack at size 0. For example,
     * 150 items with max 64 drop as 64, 64 and 22.
     */
    @Environment(TargetSide.SERVER)
    public static void dropItem(ItemStack itemStack, World world, int x, int y, int z) {
        if (itemStack == null) return;
        while (itemStack.stackSize > 0) {
            ItemStack drop = itemStack.copy();
            drop.stackSize = Math.min(itemStack.stackSize, itemStack.getMaxStackSize());
            itemStack.stackSize -= drop.stackSize;
            world.spawnEntityInWorld(new EntityItem(world, x, y, z, drop));
        }
    }
}
