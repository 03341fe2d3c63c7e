/*
 * Checks the containers through one shared NBT compound. A ListenedInventory calls its callback on
 * each slot change and writes a 500-item stack that a plain Inventory of the same name reads back
 * whole. A Tank bound to a tile marks that tile's chunk as modified when it is filled, and a tank
 * reads only the entry under its own name. The server is started first so that the tile can sit in
 * a loaded world chunk.
 */
package ml.luxinfine.helper.containers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

import ml.luxinfine.LaunchRunner;
import ml.luxinfine.TestServer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

/** Inventories keep stacks beyond a byte's count in NBT and tell their listener; tanks keep their fluid under their own name and mark their tile's chunk for saving. */
@RunWith(LaunchRunner.class)
public class InventoryTest {
	@Test
	public void inventoriesAndTanksKeepTheirContents() {
		World world = TestServer.start().worldServers[0];
		// A one-element array so that the lambda can increase the count; one slot change must give
		// exactly one callback run.
		int[] changes = {0};
		ListenedInventory inventory = new ListenedInventory(() -> changes[0]++, 3, "Items", 1000);
		inventory.setInventorySlotContents(2, new ItemStack(Blocks.stone, 500));
		assertEquals(1, changes[0]);

		TileEntity tile = new TileEntity();
		world.setTileEntity(0, 50, 0, tile);
		// Cleared first so that the later assertion shows the fill marked the chunk, not the
		// placing of the tile.
		world.getChunkFromBlockCoords(0, 0).isModified = false;
		Tank tank = new Tank("Water", 8000, tile);
		tank.fill(new FluidStack(FluidRegistry.WATER, 3000), true);
		assertTrue(world.getChunkFromBlockCoords(0, 0).isModified);

		NBTTagCompound tag = new NBTTagCompound();
		inventory.writeToNBT(tag);
		tank.writeToNBT(tag);
		Inventory items = new Inventory(3, "Items");
		items.readFromNBT(tag);
		assertEquals(500, items.getStackInSlot(2).stackSize);
		Tank water = new Tank("Water", 8000);
		water.readFromNBT(tag);
		assertEquals(3000, water.getFluidAmount());
		// The lava tank holds 10 before reading, so the null afterwards shows that reading
		// replaced its content rather than keeping it, since the tag has no entry for that name.
		Tank lava = new Tank("Lava", 8000);
		lava.fill(new FluidStack(FluidRegistry.LAVA, 10), true);
		lava.readFromNBT(tag);
		assertNull(lava.getFluid());
	}
}
