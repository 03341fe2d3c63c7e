/*
 * Lets a class act as an inventory by forwarding each IInventory call to the object from
 * getInventoryHolder. That object is fetched again on every call and must not be the implementer
 * itself, or the defaults would call themselves without end. Writes through
 * setInventorySlotContents and decrStackSize report afterwards to onInventoryModified, whose
 * default does nothing; other calls, including getStackInSlotOnClosing, report nothing.
 */
package ml.luxinfine.helper.tiles;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public interface InventoryHolder extends IInventory {
	
	@Nonnull
	IInventory getInventoryHolder();
	
	@Override
	default int getSizeInventory() {
		return this.getInventoryHolder().getSizeInventory();
	}

	@Override
	default ItemStack getStackInSlot(int slot) {
		return this.getInventoryHolder().getStackInSlot(slot);
	}

	@Override
	default ItemStack decrStackSize(int slot, int amount) {
		// The hook runs after the delegate has changed the slot, so it sees the new contents.
		ItemStack item = this.getInventoryHolder().decrStackSize(slot, amount);
		this.onInventoryModified(ModificationType.DECR_STACK_SIZE, slot);
		return item;
	}

	@Override
	default ItemStack getStackInSlotOnClosing(int slot) {
		return this.getInventoryHolder().getStackInSlotOnClosing(slot);
	}

	@Override
	default void setInventorySlotContents(int slot, ItemStack item) {
		this.getInventoryHolder().setInventorySlotContents(slot, item);
		this.onInventoryModified(ModificationType.SET_INVENTORY_CONTENT, slot);
	}

	@Override
	default String getInventoryName() {
		return this.getInventoryHolder().getInventoryName();
	}

	@Override
	default boolean hasCustomInventoryName() {
		return this.getInventoryHolder().hasCustomInventoryName();
	}

	@Override
	default int getInventoryStackLimit() {
		return this.getInventoryHolder().getInventoryStackLimit();
	}

	@Override
	default void markDirty() {
		this.getInventoryHolder().markDirty();
	}

	@Override
	default boolean isUseableByPlayer(EntityPlayer player) {
		return this.getInventoryHolder().isUseableByPlayer(player);
	}

	@Override
	default void openInventory() {
		this.getInventoryHolder().openInventory();
	}

	@Override
	default void closeInventory() {
		this.getInventoryHolder().closeInventory();
	}

	@Override
	default boolean isItemValidForSlot(int slot, ItemStack item) {
		return this.getInventoryHolder().isItemValidForSlot(slot, item);
	}
	
	default void onInventoryModified(ModificationType type, int slot) {
		
	}
	
	public static enum ModificationType {
		SET_INVENTORY_CONTENT,
		DECR_STACK_SIZE,
		/**
		 * No default here raises this value; implementers pass it themselves.
		 */
		CONTAINER_SLOT_CHANGED
	}

}
