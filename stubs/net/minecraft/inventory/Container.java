// Stand-in for Minecraft 1.7.10: a screen's set of slots; tracks slot changes for its listeners and handles slot clicks and drag-splitting.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;

public abstract class Container
{
	public List inventoryItemStacks = new ArrayList();
	public List inventorySlots = new ArrayList();
	public int windowId;
	public int field_94535_f = -1;
	public int field_94536_g;
	public final Set field_94537_h = new HashSet();
	protected List crafters = new ArrayList();

	protected Slot addSlotToContainer(Slot slot)
	{
		slot.slotNumber = this.inventorySlots.size();
		this.inventorySlots.add(slot);
		this.inventoryItemStacks.add(null);
		return slot;
	}

	public void addCraftingToCrafters(ICrafting crafter)
	{
		if (this.crafters.contains(crafter))
			throw new IllegalArgumentException("Listener already listening");
		this.crafters.add(crafter);
		crafter.sendContainerAndContentsToPlayer(this, this.getInventory());
		this.detectAndSendChanges();
	}

	public List getInventory()
	{
		List stacks = new ArrayList();
		for (Object slot : this.inventorySlots)
			stacks.add(((Slot) slot).getStack());
		return stacks;
	}

	public void detectAndSendChanges()
	{
		for (int i = 0; i < this.inventorySlots.size(); ++i)
		{
			ItemStack current = ((Slot) this.inventorySlots.get(i)).getStack();
			ItemStack last = (ItemStack) this.inventoryItemStacks.get(i);
			if (!ItemStack.areItemStacksEqual(last, current))
			{
				last = current == null ? null : current.copy();
				this.inventoryItemStacks.set(i, last);
				for (Object crafter : this.crafters)
					((ICrafting) crafter).sendSlotContents(this, i, last);
			}
		}
	}

	public Slot getSlot(int index)
	{
		return (Slot) this.inventorySlots.get(index);
	}

	public ItemStack transferStackInSlot(EntityPlayer player, int index)
	{
		Slot slot = (Slot) this.inventorySlots.get(index);
		return slot != null ? slot.getStack() : null;
	}

	public ItemStack slotClick(int slotId, int button, int clickType, EntityPlayer player)
	{
		ItemStack result = null;
		InventoryPlayer inventory = player.inventory;
		if (clickType == 5)
		{
			// Drag clicks only reset the drag state here; Minecraft records the slots dragged over
			// and splits the held stack among them when the drag ends.
			this.func_94533_d();
			return null;
		}
		if ((clickType == 0 || clickType == 1) && (button == 0 || button == 1))
		{
			if (slotId == -999)
			{
				if (inventory.getItemStack() != null)
				{
					if (button == 0)
					{
						player.dropPlayerItemWithRandomChoice(inventory.getItemStack(), true);
						inventory.setItemStack(null);
					}
					else
					{
						player.dropPlayerItemWithRandomChoice(inventory.getItemStack().splitStack(1), true);
						if (inventory.getItemStack().stackSize == 0)
							inventory.setItemStack(null);
					}
				}
			}
			else if (clickType == 1)
			{
				if (slotId < 0)
					return null;
				Slot slot = (Slot) this.inventorySlots.get(slotId);
				if (slot != null && slot.canTakeStack(player))
				{
					// Called once, without Minecraft's retrySlotClick, which repeats the
					// shift-click while the slot still holds the same item.
					ItemStack moved = this.transferStackInSlot(player, slotId);
					if (moved != null)
						result = moved.copy();
				}
			}
			else
			{
				if (slotId < 0)
					return null;
				Slot slot = (Slot) this.inventorySlots.get(slotId);
				if (slot != null)
				{
					ItemStack inSlot = slot.getStack();
					ItemStack held = inventory.getItemStack();
					if (inSlot != null)
						result = inSlot.copy();
					if (inSlot == null)
					{
						if (held != null && slot.isItemValid(held))
						{
							int amount = button == 0 ? held.stackSize : 1;
							amount = Math.min(amount, slot.getSlotStackLimit());
							slot.putStack(held.splitStack(amount));
							if (held.stackSize == 0)
								inventory.setItemStack(null);
						}
					}
					else if (slot.canTakeStack(player))
					{
						if (held == null)
						{
							int amount = button == 0 ? inSlot.stackSize : (inSlot.stackSize + 1) / 2;
							inventory.setItemStack(slot.decrStackSize(amount));
							if (inSlot.stackSize == 0)
								slot.putStack(null);
							slot.onPickupFromSlot(player, inventory.getItemStack());
						}
						else if (slot.isItemValid(held))
						{
							if (inSlot.getItem() == held.getItem() && inSlot.getItemDamage() == held.getItemDamage() && ItemStack.areItemStackTagsEqual(inSlot, held))
							{
								int amount = button == 0 ? held.stackSize : 1;
								amount = Math.min(amount, Math.min(slot.getSlotStackLimit(), held.getMaxStackSize()) - inSlot.stackSize);
								if (amount > 0)
								{
									held.splitStack(amount);
									if (held.stackSize == 0)
										inventory.setItemStack(null);
									inSlot.stackSize += amount;
								}
							}
							else if (held.stackSize <= slot.getSlotStackLimit())
							{
								slot.putStack(held);
								inventory.setItemStack(inSlot);
							}
						}
					}
					slot.onSlotChanged();
				}
			}
		}
		else if (clickType == 2 && button >= 0 && button < 9)
		{
			Slot slot = (Slot) this.inventorySlots.get(slotId);
			if (slot.canTakeStack(player))
			{
				ItemStack hotbar = inventory.getStackInSlot(button);
				ItemStack inSlot = slot.getStack();
				if (hotbar == null || slot.isItemValid(hotbar))
				{
					inventory.setInventorySlotContents(button, inSlot);
					slot.putStack(hotbar);
					if (inSlot != null)
						slot.onPickupFromSlot(player, inSlot);
				}
			}
		}
		else if (clickType == 3 && player.capabilities.isCreativeMode && inventory.getItemStack() == null && slotId >= 0)
		{
			Slot slot = (Slot) this.inventorySlots.get(slotId);
			if (slot != null && slot.getHasStack())
			{
				ItemStack copy = slot.getStack().copy();
				copy.stackSize = copy.getMaxStackSize();
				inventory.setItemStack(copy);
			}
		}
		else if (clickType == 4 && inventory.getItemStack() == null && slotId >= 0)
		{
			Slot slot = (Slot) this.inventorySlots.get(slotId);
			if (slot != null && slot.getHasStack() && slot.canTakeStack(player))
			{
				ItemStack dropped = slot.decrStackSize(button == 0 ? 1 : slot.getStack().stackSize);
				slot.onPickupFromSlot(player, dropped);
				player.dropPlayerItemWithRandomChoice(dropped, true);
			}
		}
		// A double click (clickType 6) does nothing here; Minecraft gathers matching items from
		// the slots into the held stack.
		return result;
	}

	public boolean func_94530_a(ItemStack stack, Slot slot)
	{
		return true;
	}

	protected void retrySlotClick(int slotId, int button, boolean flag, EntityPlayer player)
	{
		this.slotClick(slotId, button, 1, player);
	}

	public void onContainerClosed(EntityPlayer player)
	{
		InventoryPlayer inventory = player.inventory;
		if (inventory.getItemStack() != null)
		{
			player.dropPlayerItemWithRandomChoice(inventory.getItemStack(), false);
			inventory.setItemStack(null);
		}
	}

	public abstract boolean canInteractWith(EntityPlayer player);

	protected boolean mergeItemStack(ItemStack stack, int start, int end, boolean reverse)
	{
		boolean merged = false;
		int i = reverse ? end - 1 : start;
		if (stack.isStackable())
			while (stack.stackSize > 0 && (!reverse && i < end || reverse && i >= start))
			{
				Slot slot = (Slot) this.inventorySlots.get(i);
				ItemStack inSlot = slot.getStack();
				if (inSlot != null && inSlot.getItem() == stack.getItem() && (!stack.getHasSubtypes() || stack.getItemDamage() == inSlot.getItemDamage()) && ItemStack.areItemStackTagsEqual(stack, inSlot))
				{
					int total = inSlot.stackSize + stack.stackSize;
					if (total <= stack.getMaxStackSize())
					{
						stack.stackSize = 0;
						inSlot.stackSize = total;
						slot.onSlotChanged();
						merged = true;
					}
					else if (inSlot.stackSize < stack.getMaxStackSize())
					{
						stack.stackSize -= stack.getMaxStackSize() - inSlot.stackSize;
						inSlot.stackSize = stack.getMaxStackSize();
						slot.onSlotChanged();
						merged = true;
					}
				}
				i += reverse ? -1 : 1;
			}
		if (stack.stackSize > 0)
		{
			i = reverse ? end - 1 : start;
			while (!reverse && i < end || reverse && i >= start)
			{
				Slot slot = (Slot) this.inventorySlots.get(i);
				if (slot.getStack() == null)
				{
					slot.putStack(stack.copy());
					slot.onSlotChanged();
					stack.stackSize = 0;
					merged = true;
					break;
				}
				i += reverse ? -1 : 1;
			}
		}
		return merged;
	}

	public static int func_94529_b(int button)
	{
		return button >> 2 & 3;
	}

	public static int func_94532_c(int button)
	{
		return button & 3;
	}

	public static boolean func_94528_d(int mode)
	{
		return mode == 0 || mode == 1;
	}

	protected void func_94533_d()
	{
		this.field_94536_g = 0;
		this.field_94537_h.clear();
	}

	public static boolean func_94527_a(Slot slot, ItemStack stack, boolean ignoreSize)
	{
		boolean fits = slot == null || !slot.getHasStack();
		if (slot != null && slot.getHasStack() && stack != null && stack.isItemEqual(slot.getStack()) && ItemStack.areItemStackTagsEqual(slot.getStack(), stack))
			fits |= slot.getStack().stackSize + (ignoreSize ? 0 : stack.stackSize) <= stack.getMaxStackSize();
		return fits;
	}

	public static void func_94525_a(Set slots, int mode, ItemStack stack, int extra)
	{
		switch (mode)
		{
			case 0:
				stack.stackSize = MathHelper.floor_double((float) stack.stackSize / (float) slots.size());
				break;
			case 1:
				stack.stackSize = 1;
		}
		stack.stackSize += extra;
	}

	public boolean canDragIntoSlot(Slot slot)
	{
		return true;
	}
}
