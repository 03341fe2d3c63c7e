/*
 * Drives ItemUtils against one sided holder with three 16-item slots that logs each modification
 * callback as type and slot. Side 0 is filled for real, then by simulation, then emptied over
 * three extractions, the last after dirt is put into slot 1; all steps share the holder, so each
 * assertion rests on those before it.
 */
package ml.luxinfine.helper.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import ml.luxinfine.LaunchRunner;
import ml.luxinfine.TestServer;
import ml.luxinfine.helper.containers.Inventory;
import ml.luxinfine.helper.tiles.SidedInventoryHolder;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** Items go into and out of a sided inventory holder through the slots of a side, up to its stack limit; the holder hears of each change. */
@RunWith(LaunchRunner.class)
public class ItemUtilsTest {
	/** Side 0 reaches slots 0 and 1; dirt never comes out (the check reads the stack, as vanilla's furnace does). */
	public static class Hopper implements SidedInventoryHolder {
		final Inventory inventory = new Inventory(3, "Items", 16);
		final List<String> changes = new ArrayList<>();

		@Override
		public IInventory getInventoryHolder() {
			return inventory;
		}

		@Override
		public void onInventoryModified(ModificationType type, int slot) {
			changes.add(type + " " + slot);
		}

		@Override
		public int[] getAccessibleSlotsFromSide(int side) {
			return side == 0 ? new int[] {0, 1} : new int[] {2};
		}

		@Override
		public boolean canInsertItem(int slot, ItemStack stack, int side) {
			return true;
		}

		@Override
		public boolean canExtractItem(int slot, ItemStack stack, int side) {
			return stack.getItem() != Item.getItemFromBlock(Blocks.dirt);
		}
	}

	@Test
	public void itemsMoveThroughTheSlotsOfASide() {
		TestServer.start();
		Hopper hopper = new Hopper();
		// All 20 fit: 16 fill slot 0 and the other 4 go to slot 1.
		assertEquals(20, ItemUtils.insertItem(hopper, 0, new ItemStack(Blocks.stone, 20), false));
		// Simulated: 12 is the room left in slot 1, and neither the slots nor the log change.
		assertEquals(12, ItemUtils.insertItem(hopper, 0, new ItemStack(Blocks.stone, 40), true));
		assertEquals(4, hopper.getStackInSlot(1).stackSize);
		assertNull(hopper.getStackInSlot(2));
		assertEquals("[SET_INVENTORY_CONTENT 0, SET_INVENTORY_CONTENT 1]", hopper.changes.toString());

		assertEquals(16, ItemUtils.extractItems(hopper, 0, 16, stack -> true, false).get(0).stackSize);
		// The previous call emptied slot 0, so this one gets the 4 stone of slot 1, found at index
		// 1 of the list.
		assertEquals(4, ItemUtils.extractItems(hopper, 0, 10, stack -> true, false).get(1).stackSize);
		hopper.setInventorySlotContents(1, new ItemStack(Blocks.dirt, 3));
		// Slot 0 is empty and the dirt in slot 1 may not be extracted, so the list comes back
		// empty.
		assertEquals(0, ItemUtils.extractItems(hopper, 0, 10, stack -> true, false).size());
		assertEquals("DECR_STACK_SIZE 0", hopper.changes.get(2));
	}
}
