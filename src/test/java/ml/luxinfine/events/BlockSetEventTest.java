/*
 * Checks that BlockSetEvent names the cause of each block change: test code gives an unknown
 * source, and a player's placement, a snowman, flowing water, a ticking tile entity and a server
 * command each give their own source type. A second test cancels the event and expects setBlock to
 * fail and leave the block unchanged.
 */
package ml.luxinfine.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import ml.luxinfine.LaunchRunner;
import ml.luxinfine.TestServer;
import ml.luxinfine.events.blocks.BlockSetEvent;
import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.monster.EntitySnowman;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** A block change posts BlockSetEvent with what caused it; cancelling it refuses the change. */
@RunWith(LaunchRunner.class)
public class BlockSetEventTest {
	@Rule
	public final Recorder events = new Recorder();
	final World world = TestServer.start().worldServers[0];

	/**
	 * Each update places stone one block above the tile entity, so ticking it produces a change
	 * with a tile entity source.
	 */
	public static class Builder extends TileEntity {
		@Override
		public void updateEntity() {
			worldObj.setBlock(xCoord, yCoord + 1, zCoord, Blocks.stone);
		}
	}

	@Test
	public void eachChangeCarriesItsSource() {
		// A direct call from test code, so the source is expected to be unknown.
		world.setBlock(0, 10, 0, Blocks.stone);
		BlockSetEvent event = events.last(BlockSetEvent.class);
		assertEquals(10, event.y);
		assertSame(Blocks.air, event.oldBlock);
		assertSame(Blocks.stone, event.newBlock);
		assertEquals(true, event.source.isUnknown());

		EntityPlayerMP player = TestServer.login("Steve");
		// Uses a stone stack on the top face (side 1) of the block at 0,10,0, which places a block
		// as the player.
		player.theItemInWorldManager.activateBlockOrUseItem(player, world, new ItemStack(Blocks.stone), 0, 10, 0, 1, 0, 0, 0);
		assertSame(player, ((BlockSetEvent.PlayerSource) events.last(BlockSetEvent.class).source).getPlayer());

		EntitySnowman snowman = new EntitySnowman(world);
		snowman.setPosition(0.5, 12, 0.5);
		world.spawnEntityInWorld(snowman);
		// One tick after spawning, the last change is expected to be attributed to the snowman.
		TestServer.tick(1);
		assertSame(snowman, ((BlockSetEvent.EntitySource) events.last(BlockSetEvent.class).source).getEntity());
		snowman.setDead();

		world.setBlock(5, 10, 5, Blocks.flowing_water);
		// Five ticks let the water spread, and the last change names the water block as its
		// source.
		TestServer.tick(5);
		assertSame(Blocks.flowing_water, ((BlockSetEvent.UpdateBlockSource) events.last(BlockSetEvent.class).source).getBlock());

		Builder builder = new Builder();
		world.setTileEntity(10, 10, 10, builder);
		TestServer.tick(1);
		assertSame(builder, ((BlockSetEvent.TileEntitySource) events.last(BlockSetEvent.class).source).getTileEntity());

		MinecraftServer server = MinecraftServer.getServer();
		((CommandHandler) server.getCommandManager()).registerCommand(new CommandBase() {
			public String getCommandName() {
				return "pillar";
			}

			public String getCommandUsage(ICommandSender sender) {
				return "/pillar";
			}

			public void processCommand(ICommandSender sender, String[] args) {
				world.setBlock(20, Integer.parseInt(args[0]), 20, Blocks.stone);
			}
		});
		server.getCommandManager().executeCommand(server, "pillar 30");
		BlockSetEvent.CommandSource source = (BlockSetEvent.CommandSource) events.last(BlockSetEvent.class).source;
		assertEquals("pillar", source.getCommand());
		assertEquals("30", source.getCommandArgs()[0]);
		assertEquals("Server", source.getCommandSender());
		assertEquals(true, source.previous == null);
	}

	@Test
	public void cancellingRefusesTheChange() {
		events.cancel = BlockSetEvent.class;
		// A cancelled change makes setBlock return false.
		assertFalse(world.setBlock(0, 40, 0, Blocks.stone));
		assertSame(Blocks.air, world.getBlock(0, 40, 0));
	}
}
