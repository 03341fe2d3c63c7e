/*
 * Tests ContainerBase's value syncing and shift-click with a test tile, Box, and its container.
 * One test reads the packets the server writes to the player's embedded channel. The other builds
 * a client-side container and a server-side container over the same Box. Values the server sends
 * then appear in the client container's fields straight away, with no tick.
 */
package ml.luxinfine.helper.containers;

import static org.junit.Assert.assertEquals;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;

import cpw.mods.fml.common.network.internal.FMLProxyPacket;
import io.netty.channel.embedded.EmbeddedChannel;
import ml.luxinfine.LaunchRunner;
import ml.luxinfine.TestServer;
import ml.luxinfine.config.ConfigSyncTest;
import ml.luxinfine.helper.tiles.InventoryHolder;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

/** A machine container: int and double values reach the client's container over the helper's channel, shift-click fills slots holding the same item first. */
@RunWith(LaunchRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the dedicated server's test runs first, before the other creates a client
public class ContainerBaseTest {
	/**
	 * progress and heat are the server-side values that the container's getters read.
	 */
	public static class Box extends TileEntity implements InventoryHolder {
		final Inventory inventory = new Inventory(this, 2, "Items", 64);
		int progress;
		double heat;

		@Override
		public IInventory getInventoryHolder() {
			return inventory;
		}
	}

	public static class BoxContainer extends ContainerBase<Box> {
		/**
		 * Written only by the sync setters, so on the client these fields show what the server
		 * sent.
		 */
		int progress;
		double heat;

		BoxContainer(Box box, EntityPlayer player) {
			super(box);
			// The Box's slots are container slots 0 and 1; the player's slots follow from slot 2
			// on.
			addSlotToContainer(new Slot(box, 0, 0, 0));
			addSlotToContainer(new Slot(box, 1, 18, 0));
			addPlayerSlots(player, 8, 84);
			// Each synced value pairs a getter on the Box with a setter on this container; ints
			// and doubles are registered with separate calls.
			addToSync(() -> box.progress, value -> progress = value);
			addDoubleToSync(() -> box.heat, value -> heat = value);
		}
	}

	@Test
	public void dedicatedServerSendsValuesOnThePlayersConnection() {
		TestServer.start();
		// Set before login so the check at the end can see whether the login's config sync wrote
		// into this server's static field.
		ConfigSyncTest.Synced.shared = 5;
		EntityPlayerMP player = TestServer.login("Worker");
		Box box = new Box();
		int x = (int) player.posX, y = (int) player.posY, z = (int) player.posZ;
		player.worldObj.setBlock(x, y, z, Blocks.dispenser);
		player.worldObj.setTileEntity(x, y, z, box);
		player.openContainer = new BoxContainer(box, player);
		// Adds the player as a listener; progress is changed only afterwards, so the ticks must
		// send it as a change.
		player.openContainer.addCraftingToCrafters(player);
		box.progress = 9;
		TestServer.tick(2);
		FMLProxyPacket last = null;
		// Drains every outbound packet and keeps the last one on the LuxinfineHelper channel; if
		// none was sent, last stays null and the assertion throws.
		for (Object packet; (packet = ((EmbeddedChannel) player.playerNetServerHandler.netManager.channel()).readOutbound()) != null; )
			if (packet instanceof FMLProxyPacket && ((FMLProxyPacket) packet).channel().equals("LuxinfineHelper")) last = (FMLProxyPacket) packet;
		assertEquals(9, last.payload().getInt(4)); // discriminator, value id, value type, the value
		assertEquals(5, ConfigSyncTest.Synced.shared); // the login's config sync went to the client, not into the server's fields
	}

	@Test
	public void valuesReachTheClientAndShiftClickPrefersSameItem() {
		EntityPlayerMP player = TestServer.login("Crafter");
		Box box = new Box();
		EntityClientPlayerMP clientPlayer = new EntityClientPlayerMP(player.worldObj, player.getGameProfile());
		new Minecraft().thePlayer = clientPlayer;
		// The mcsplitter.side property is set to client only while the client container is built,
		// so that container is set up as the client side; clearing the property returns later code
		// to the server side.
		System.setProperty("mcsplitter.side", "client");
		BoxContainer client = new BoxContainer(box, clientPlayer);
		System.clearProperty("mcsplitter.side");
		clientPlayer.openContainer = client;

		BoxContainer server = new BoxContainer(box, player);
		box.progress = 7;
		box.heat = 2.5;
		// Adding the listener sends the current values at once: 7 and 2.5 reach the client
		// container without any tick.
		server.addCraftingToCrafters(player);
		assertEquals(7, client.progress);
		assertEquals(2.5, client.heat, 0);
		box.progress = 9;
		// A change to progress goes out when detectAndSendChanges runs.
		server.detectAndSendChanges();
		assertEquals(9, client.progress);

		box.setInventorySlotContents(1, new ItemStack(Blocks.stone, 60));
		player.inventory.setInventorySlotContents(9, new ItemStack(Blocks.stone, 10));
		// Container slot 2 is the first player slot and holds the 10 stone from inventory slot 9.
		// The move tops box slot 1 up from 60 to 64 using 4 stone, and the remaining 6 go into the
		// empty slot 0.
		server.transferStackInSlot(player, 2);
		assertEquals(64, box.getStackInSlot(1).stackSize);
		assertEquals(6, box.getStackInSlot(0).stackSize);
	}
}
