/*
 * Drives PlayerUtils, ServerUtils and TeleportUtils against the test server's players, command
 * handler and worlds. One test takes a player from login through op status, a block trace and a
 * kick in Russian; the other registers a command that records who ran it, then adds a dimension -1
 * world and records the dimension change that a teleport causes.
 */
package ml.luxinfine.helper.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.registry.LanguageRegistry;
import ml.luxinfine.LaunchRunner;
import ml.luxinfine.TestServer;
import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.WorldServer;
import net.minecraft.world.WorldSettings;
import net.minecraft.world.WorldType;

/** Players and the server on a plain Forge server: look-ups by name and UUID, ops, a kick in the player's language, the block looked at, commands, teleport to another dimension. */
@RunWith(LaunchRunner.class)
@LaunchRunner.Bukkit(false)
public class PlayerUtilsTest {
	@Test
	public void playersAreFoundOppedKickedAndTraced() {
		// Only ru_RU has this key, so the kick text relies on the language set further down.
		LanguageRegistry.instance().addStringLocalization("test.kick", "ru_RU", "Уходи, {0}\nСейчас");
		EntityPlayerMP alice = TestServer.login("Alice");
		assertEquals(alice.getPersistentID(), PlayerUtils.getUUID("Alice").get());
		assertEquals("Alice", PlayerUtils.getUsername(alice.getPersistentID()).get());
		MinecraftServer.getServer().getConfigurationManager().func_152605_a(alice.getGameProfile());
		// After the call above, the player counts as op both by UUID and by name.
		assertTrue(PlayerUtils.hasOp(alice.getPersistentID()) && PlayerUtils.hasOp("Alice"));
		assertFalse(PlayerUtils.hasOp("Bob"));

		// The stone goes 3 blocks under the block at the player's feet; floor keeps negative x and
		// z in the right block.
		alice.worldObj.setBlock((int) Math.floor(alice.posX), (int) alice.posY - 3, (int) Math.floor(alice.posZ), Blocks.stone);
		// Pitch 90 looks straight down, so the trace meets that stone.
		alice.rotationPitch = 90;
		MovingObjectPosition target = PlayerUtils.getTarget(alice);
		assertEquals((int) alice.posY - 3, target.blockY);

		TestServer.setLanguage(alice, "ru_RU");
		List<String> log = TestServer.log("Minecraft");
		PlayerUtils.kick(alice, "test.kick", "Alice");
		// The ru_RU text, with the argument filled in and the line break kept, reaches the server
		// log as the disconnect reason.
		assertEquals("[Alice lost connection: Уходи, Alice\nСейчас]", log.toString());
		assertFalse(PlayerUtils.getOnlinePlayer("Alice").isPresent());
		// The UUID look-up still answers after the player has gone offline.
		assertEquals(alice.getPersistentID(), PlayerUtils.getUUID("Alice").get());
	}

	@Test
	public void commandsRunAndPlayersChangeDimension() {
		List<String> ran = new ArrayList<>();
		((CommandHandler) TestServer.start().getCommandManager()).registerCommand(new CommandBase() {
			public String getCommandName() {
				return "ping";
			}

			public String getCommandUsage(ICommandSender sender) {
				return "/ping";
			}

			// Any sender may run it, so Bob needs no op.
			public boolean canCommandSenderUseCommand(ICommandSender sender) {
				return true;
			}

			public void processCommand(ICommandSender sender, String[] args) {
				ran.add(sender.getCommandSenderName());
			}
		});
		EntityPlayerMP bob = TestServer.login("Bob");
		assertTrue(ServerUtils.getExistCommands().contains("ping"));
		assertTrue(ServerUtils.executeCommandAsServer("ping") && ServerUtils.executeCommand(bob, "ping"));
		assertFalse(ServerUtils.executeCommandAsServer("pong"));
		// The server runs commands under the name Server.
		assertEquals("[Server, Bob]", ran.toString());

		MinecraftServer server = MinecraftServer.getServer();
		WorldServer nether = new WorldServer(server, null, "nether", -1, new WorldSettings(0L, WorldSettings.GameType.SURVIVAL, false, false, WorldType.DEFAULT), null);
		server.worldServers = new WorldServer[] {server.worldServers[0], nether};
		List<String> changes = new ArrayList<>();
		FMLCommonHandler.instance().bus().register(new Object() {
			@SubscribeEvent
			public void onChange(PlayerEvent.PlayerChangedDimensionEvent event) {
				changes.add(event.fromDim + ">" + event.toDim);
			}
		});
		TeleportUtils.setPosition(bob, -1, 5.5, 70, 5.5);
		assertSame(nether, bob.worldObj);
		assertEquals(5.5, bob.posX, 0);
		// Exactly one change event fires, from dimension 0 to -1.
		assertEquals("[0>-1]", changes.toString());
	}
}
