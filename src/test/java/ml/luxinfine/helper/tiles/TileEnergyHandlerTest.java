/*
 * Places Battery and Receiver tiles through EnergyBlock, whose meta picks the tile, and checks one
 * EU store from both the IC2 side and the CoFH side. The second test shows that the battery's list
 * of neighbouring RF receivers is not rebuilt on every block change, only when an adjacent chunk
 * loads or when refreshRFEnergyReceivers is called. Each test takes its world from
 * TestServer.start and keeps it in the field that place uses. enableIC2EnergyTiersSystem is
 * switched on partway through, so tier results differ before and after.
 */
package ml.luxinfine.helper.tiles;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;

import cofh.api.energy.IEnergyReceiver;
import ml.luxinfine.LaunchRunner;
import ml.luxinfine.TestServer;
import ml.luxinfine.helper.ModConfig;
import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/** An energy tile: one EU store seen as an IC2 sink (with tiers when enabled) and as a CoFH handler at RFFromEU RF per EU, pushing RF to the receivers its neighbour cache knows. */
@RunWith(LaunchRunner.class)
public class TileEnergyHandlerTest {
	public static class Battery extends TileEnergyHandler {
		@Override
		public boolean canAcceptEnergy(ForgeDirection from) {
			return from == ForgeDirection.UP;
		}

		@Override
		public boolean canProvideEnergy(ForgeDirection from) {
			return from != ForgeDirection.UP;
		}

		@Override
		public double getMaxInput() {
			return 32;
		}

		@Override
		public double getMaxOutput() {
			return 100;
		}

		@Override
		public double getMaxEnergy() {
			return 1000;
		}
	}

	public static class Receiver extends TileEntity implements IEnergyReceiver {
		int received;

		@Override
		public int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate) {
			int accepted = Math.min(maxReceive, 50);
			if (!simulate) received += accepted;
			return accepted;
		}

		@Override
		public int getEnergyStored(ForgeDirection from) {
			return received;
		}

		@Override
		public int getMaxEnergyStored(ForgeDirection from) {
			return 1000;
		}

		@Override
		public boolean canConnectEnergy(ForgeDirection from) {
			return true;
		}
	}

	/** Meta 0 holds a battery, 1 a receiver. */
	public static class EnergyBlock extends BlockContainer {
		public EnergyBlock() {
			super(Material.iron);
		}

		@Override
		public TileEntity createNewTileEntity(World world, int meta) {
			return meta == 0 ? new Battery() : new Receiver();
		}
	}

	private static final Block block = new EnergyBlock();
	private World world;

	@SuppressWarnings("unchecked")
	private <T extends TileEntity> T place(int x, int y, int meta) {
		world.setBlock(x, y, 0, block, meta, 3);
		return (T) world.getTileEntity(x, y, 0);
	}

	@Test
	public void euAndRfAreOneStorePushedToNeighbours() {
		world = TestServer.start().worldServers[0];
		Battery battery = place(0, 40, 0);
		// injectEnergy returns what it could not take: of 100 offered, the maximum input of 32 is
		// accepted and 68 is left.
		assertEquals(68, battery.injectEnergy(ForgeDirection.UP, 100, 1), 0);
		// With tiers off, the sink accepts any tier.
		assertEquals(Integer.MAX_VALUE, battery.getSinkTier());
		ModConfig.enableIC2EnergyTiersSystem = true;
		// A maximum input of 32 EU per tick maps to tier 1.
		assertEquals(1, battery.getSinkTier());
		// DOWN refuses; UP takes 32 EU's worth, which is 32 × 4 = 128 RF.
		assertEquals(0, battery.receiveEnergy(ForgeDirection.DOWN, 1000, false));
		assertEquals(128, battery.receiveEnergy(ForgeDirection.UP, 1000, false));
		// 32 + 32 = 64 EU stored, which reads as 256 RF.
		assertEquals(256, battery.getEnergyStored(ForgeDirection.UNKNOWN));

		Receiver receiver = place(1, 40, 1);
		// One tick pushes RF; the receiver takes 50, which is 12.5 EU at 4 RF per EU and comes off
		// the battery.
		TestServer.tick(1);
		assertEquals(50, receiver.received);
		assertEquals(64 - 12.5, battery.getEnergy(), 0);
	}

	@Test
	public void neighbourCacheIsRenewedByAdjacentChunkLoadOrRefresh() {
		world = TestServer.start().worldServers[0];
		Battery battery = place(1007, 40, 0);
		// Set directly through the field so that the pushes are never short of energy.
		battery.energy = 1000;
		TestServer.tick(1);
		// Placed after the first tick, so the cache built then does not include it.
		Receiver sameChunk = place(1006, 40, 1);
		TestServer.tick(1);
		assertEquals(0, sameChunk.received);
		// The battery at x 1007 is on the edge of chunk 62 (1007 >> 4), and x 1008 is chunk 63;
		// loading that adjacent chunk makes the battery rebuild its cache.
		world.getChunkFromChunkCoords(1008 >> 4, 0).onChunkLoad();
		TestServer.tick(1);
		assertEquals(50, sameChunk.received);

		Receiver below = place(1007, 39, 1);
		TestServer.tick(1);
		assertEquals(0, below.received);
		// The receiver below is in the battery's own chunk, so no chunk load follows and only an
		// explicit refresh adds it.
		battery.refreshRFEnergyReceivers();
		TestServer.tick(1);
		assertEquals(50, below.received);
	}
}
