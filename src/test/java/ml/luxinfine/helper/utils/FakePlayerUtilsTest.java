/*
 * Creates tiles through Holder, whose meta chooses OwnedTile or ForeignTile, and resolves their
 * owners with FakePlayerUtils. The owned tile's owner is set, saved and read back into a fresh
 * tile to show that it persists, then looked up by location. The foreign tile's owner comes from
 * the keys its writeToNBT adds and is used only while enableExtendedOwners is on; otherwise the
 * helper's default fake is returned. An entity owner set through EntityUtils resolves to the
 * online player itself.
 */
package ml.luxinfine.helper.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

import ml.luxinfine.LaunchRunner;
import ml.luxinfine.TestServer;
import ml.luxinfine.helper.ModConfig;
import ml.luxinfine.helper.tiles.OwnedTile;
import ml.luxinfine.helper.utils.objects.Location;
import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.FakePlayer;

/** Owners as fake players: an owned tile's saved owner, an EventHelper owner in a tile's NBT (when extended owners are on), an entity's owner; else the helper's own fake. */
@RunWith(LaunchRunner.class)
public class FakePlayerUtilsTest {
	/** Written as EventHelper writes the owner of a tile it does not know. */
	public static class ForeignTile extends TileEntity {
		@Override
		public void writeToNBT(NBTTagCompound nbt) {
			super.writeToNBT(nbt);
			nbt.setString("eventhelper_fakeName", "Eve");
			nbt.setString("eventhelper_fakeUUID", "00000000-0000-0000-0000-00000000000e");
		}
	}

	/** Meta 0 holds an owned tile, 1 a foreign one. */
	public static class Holder extends BlockContainer {
		public Holder() {
			super(Material.iron);
		}

		@Override
		public TileEntity createNewTileEntity(World world, int meta) {
			return meta == 0 ? new OwnedTile() : new ForeignTile();
		}
	}

	@Test
	public void ownersBecomeFakePlayers() {
		EntityPlayerMP player = TestServer.login("Owner");
		World world = player.worldObj;
		Block holder = new Holder();
		// Registered because writing an unmapped tile to NBT throws, and the foreign owner is read
		// from that written NBT.
		TileEntity.addMapping(ForeignTile.class, "test:foreign");
		world.setBlock(0, 50, 0, holder, 0, 3);
		((OwnedTile) world.getTileEntity(0, 50, 0))._setOwner(player.getGameProfile());
		NBTTagCompound saved = new NBTTagCompound();
		// Saved and loaded into a new tile, so the owner is shown to come from NBT and not from
		// the original object.
		world.getTileEntity(0, 50, 0).writeToNBT(saved);
		OwnedTile loaded = new OwnedTile();
		loaded.readFromNBT(saved);
		assertEquals(player.getGameProfile(), loaded._provideOwner());
		// Looked up by location, the owned tile gives a FakePlayer carrying the owner's name
		// rather than the player object.
		assertTrue(FakePlayerUtils.getFake(new Location(0, 50, 0, world)) instanceof FakePlayer);
		assertEquals("Owner", FakePlayerUtils.getFake(new Location(0, 50, 0, world)).getCommandSenderName());

		world.setBlock(1, 50, 0, holder, 1, 3);
		assertEquals("Eve", FakePlayerUtils.getFake(world, 1, 50, 0).getCommandSenderName());
		ModConfig.enableExtendedOwners = false;
		// With extended owners off, the foreign tile's NBT keys are ignored and the default fake
		// is used.
		assertEquals("[LFHelperFake]", FakePlayerUtils.getFake(world, 1, 50, 0).getCommandSenderName());

		EntityTNTPrimed tnt = new EntityTNTPrimed(world);
		EntityUtils.setOwner(tnt, player);
		assertSame(player, EntityUtils.getOwner(tnt).get());
		// The owner is online, so the real player is returned instead of a fake.
		assertSame(player, FakePlayerUtils.getRealOrFake(tnt));
	}
}
