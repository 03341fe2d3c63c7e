/*
 * Moves fluid between a Cistern wrapping a 4000 tank and container items held in an Inventory's
 * slots, calling FluidUtils with separate input and output slot indices. The filled and empty
 * containers are registered as a pair in FluidContainerRegistry, while Cell is a container item
 * whose damage is its amount. The steps share state and run in order: the tank fills from a water
 * item, drains back into the bucket that produced, is refilled for the Cell case and emptied, then
 * fills from the player's held item.
 */
package ml.luxinfine.helper.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;

import ml.luxinfine.LaunchRunner;
import ml.luxinfine.TestServer;
import ml.luxinfine.helper.containers.Inventory;
import ml.luxinfine.helper.containers.Tank;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidContainerItem;
import net.minecraftforge.fluids.IFluidHandler;

/** Fluid containers: a machine's input slot empties into its tank (the empty container to the output slot), its tank fills a container (a part-filled one topped up and moved out), a player pours the held one. */
@RunWith(LaunchRunner.class)
public class FluidUtilsTest {
	public static class Cistern implements IFluidHandler {
		final Tank tank = new Tank("Tank", 4000);

		/**
		 * The side is ignored; every call goes to the one tank.
		 */
		public int fill(ForgeDirection from, FluidStack resource, boolean doFill) {
			return tank.fill(resource, doFill);
		}

		public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {
			return tank.drain(maxDrain, doDrain);
		}

		public boolean canFill(ForgeDirection from, Fluid fluid) {
			return true;
		}

		public boolean canDrain(ForgeDirection from, Fluid fluid) {
			return true;
		}
	}

	/** A cell of 1000 water whose stack damage is the amount it holds. */
	public static class Cell extends Item implements IFluidContainerItem {
		public FluidStack getFluid(ItemStack container) {
			// Damage 0 means empty and is reported as null rather than as a zero-amount stack.
			return container.getItemDamage() == 0 ? null : new FluidStack(FluidRegistry.WATER, container.getItemDamage());
		}

		public int getCapacity(ItemStack container) {
			return 1000;
		}

		public int fill(ItemStack container, FluidStack resource, boolean doFill) {
			// Filling is capped by the room left: with 400 held, at most 600 goes in.
			int filled = Math.min(resource.amount, 1000 - container.getItemDamage());
			if (doFill)
				container.setItemDamage(container.getItemDamage() + filled);
			return filled;
		}

		public FluidStack drain(ItemStack container, int maxDrain, boolean doDrain) {
			// Draining is capped by the amount held, and the result is always a water stack, even
			// when 0 is drained.
			int drained = Math.min(maxDrain, container.getItemDamage());
			if (doDrain)
				container.setItemDamage(container.getItemDamage() - drained);
			return new FluidStack(FluidRegistry.WATER, drained);
		}
	}

	@Test
	public void containersFillAndEmptyTanks() {
		EntityPlayerMP player = TestServer.login("Plumber");
		Item bucket = new Item(), water = new Item();
		// water is the full container and bucket its empty form, holding 1000 between them.
		FluidContainerRegistry.registerFluidContainer(new FluidStack(FluidRegistry.WATER, 1000), new ItemStack(water), new ItemStack(bucket));
		Cistern cistern = new Cistern();
		Inventory slots = new Inventory(3, "Slots");
		slots.setInventorySlotContents(0, new ItemStack(water, 2));
		// One of the two water items is used: the tank gets 1000, slot 0 keeps 1 and the empty
		// bucket goes to output slot 1.
		FluidUtils.fillTileFromItem(cistern, slots, 0, slots, 1);
		assertEquals(1000, cistern.tank.getFluidAmount());
		assertEquals(1, slots.getStackInSlot(0).stackSize);
		assertSame(bucket, slots.getStackInSlot(1).getItem());

		// The bucket in slot 1 takes the 1000 back and leaves as a filled item in slot 2, so slot
		// 1 is emptied.
		FluidUtils.drainTileToItem(cistern, slots, 1, slots, 2);
		assertEquals(0, cistern.tank.getFluidAmount());
		assertNull(slots.getStackInSlot(1));
		assertSame(water, slots.getStackInSlot(2).getItem());

		Cell cell = new Cell();
		cistern.fill(ForgeDirection.UNKNOWN, new FluidStack(FluidRegistry.WATER, 1000), true);
		// A cell holding 400 of its 1000 takes 600 of the tank's 1000, leaving 400, and moves full
		// to slot 1.
		slots.setInventorySlotContents(0, new ItemStack(cell, 1, 400));
		FluidUtils.drainTileToItem(cistern, slots, 0, slots, 1);
		assertEquals(400, cistern.tank.getFluidAmount());
		assertNull(slots.getStackInSlot(0));
		assertEquals(1000, slots.getStackInSlot(1).getItemDamage());
		// Empties the tank so that the pour is checked from zero.
		cistern.tank.drain(400, true);

		// Set straight into the selected hotbar slot, so getHeldItem returns it.
		player.inventory.mainInventory[player.inventory.currentItem] = new ItemStack(water);
		// Returns the amount poured, and the held item is replaced by its empty bucket.
		assertEquals(1000, FluidUtils.fillHandlerFromHeld(player, cistern, ForgeDirection.UP));
		assertEquals(1000, cistern.tank.getFluidAmount());
		assertSame(bucket, player.getHeldItem().getItem());
	}
}
