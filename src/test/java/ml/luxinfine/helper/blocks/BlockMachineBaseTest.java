/*
 * Registers a test machine block that uses full rotation and has a tile with a two-slot inventory,
 * then places, turns and breaks it as a logged-in player. Placement and harvesting go through the
 * player's ItemInWorldManager, so the block's own placement and drop code runs as it would in
 * play.
 */
package ml.luxinfine.helper.blocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import ml.luxinfine.LaunchRunner;
import ml.luxinfine.TestServer;
import ml.luxinfine.helper.containers.Inventory;
import ml.luxinfine.helper.tiles.InventoryHolder;
import ml.luxinfine.helper.tiles.TileMachineBase;
import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/** A machine placed by a player faces the way the player looks, turns with a wrench, syncs its rotation, and breaks into itself (with its meta) and its items. */
@RunWith(LaunchRunner.class)
public class BlockMachineBaseTest {
	/**
	 * FULL_ROTATE lets the machine face up or down as well as sideways, as the second placement
	 * shows.
	 */
	public static class Machine extends BlockMachineBase {
		@Override
		protected RotateType getRotationType() {
			return RotateType.FULL_ROTATE;
		}

		@Override
		public TileEntity createNewTileEntity(World world, int meta) {
			return new MachineTile();
		}
	}

	public static class MachineTile extends TileMachineBase implements InventoryHolder {
		/**
		 * Slot 1 of this inventory is the one the drop check fills.
		 */
		final Inventory inventory = new Inventory(this, 2, "Items", 64);

		@Override
		public IInventory getInventoryHolder() {
			return inventory;
		}
	}

	@Test
	public void machineFacesPlacerTurnsAndDropsWithItsItems() {
		Block machine = new Machine().setBlockName("machine");
		// The block and its item share id 300 and the name test:machine; the block name machine
		// shows up in drops as tile.machine.
		Block.blockRegistry.addObject(300, "test:machine", machine);
		Item.itemRegistry.addObject(300, "test:machine", new ItemBlock(machine));
		EntityPlayerMP player = TestServer.login("Builder");
		World world = player.worldObj;
		world.setBlock(5, 60, 5, Blocks.stone);
		player.rotationYaw = 90;
		// Stack damage 3 is the meta that must come back in the drop; side 1 puts the block on top
		// of the stone at (5, 61, 5), and yaw 90 gives rotation EAST.
		player.theItemInWorldManager.activateBlockOrUseItem(player, world, new ItemStack(machine, 1, 3), 5, 60, 5, 1, 0.5F, 1F, 0.5F);
		MachineTile tile = (MachineTile) world.getTileEntity(5, 61, 5);
		assertEquals(ForgeDirection.EAST.ordinal(), tile.getRotation());
		player.rotationPitch = 80;
		// Side 2 places the block against the stone's north face, at (5, 60, 4); with pitch 80 the
		// rotation is UP.
		player.theItemInWorldManager.activateBlockOrUseItem(player, world, new ItemStack(machine), 5, 60, 5, 2, 0.5F, 1F, 0.5F);
		assertEquals(ForgeDirection.UP.ordinal(), ((MachineTile) world.getTileEntity(5, 60, 4)).getRotation());

		// Turning around the UP axis takes EAST to SOUTH, and the description packet sent to
		// clients carries SOUTH as its rotation byte.
		assertTrue(machine.rotateBlock(world, 5, 61, 5, ForgeDirection.UP));
		assertEquals(ForgeDirection.SOUTH.ordinal(), tile.getRotation());
		assertEquals(ForgeDirection.SOUTH.ordinal(), ((S35PacketUpdateTileEntity) tile.getDescriptionPacket()).func_148857_g().getByte("rotation"));

		tile.setInventorySlotContents(1, new ItemStack(Blocks.stone, 10));
		// Harvesting drops the machine with meta 3 and then the 10 stone from slot 1, listed as
		// ItemStack strings in loaded-entity order, and leaves air where the machine was.
		player.theItemInWorldManager.tryHarvestBlock(5, 61, 5);
		List<String> drops = new ArrayList<>();
		for (Object entity : world.loadedEntityList)
			if (entity instanceof EntityItem) drops.add(((EntityItem) entity).getEntityItem().toString());
		assertEquals("[1xtile.machine@3, 10xtile.stone@0]", drops.toString());
		assertEquals(Blocks.air, world.getBlock(5, 61, 5));
	}
}
