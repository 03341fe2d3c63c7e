/*
 * Tests on a Forge server run without Bukkit. A login posts PlayerTryConnectionEvent, and
 * cancelling it refuses the player. A permission provider that grants every node, selected through
 * the helper's JSON config, lets logins continue past the player cap. A 60000-character string in
 * a compound is written to a packet buffer in two chunks and read back whole.
 */
package ml.luxinfine.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import ml.luxinfine.LaunchRunner;
import ml.luxinfine.TestServer;
import ml.luxinfine.events.entity.PlayerTryConnectionEvent;
import io.netty.buffer.Unpooled;
import ml.luxinfine.helper.integrations.IntegrationsRegistry;
import ml.luxinfine.helper.integrations.Permissions;
import ml.luxinfine.helper.utils.ASMUtils;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTSizeTracker;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.PacketBuffer;

/** On a plain Forge server (without Bukkit): a login posts PlayerTryConnectionEvent, and cancelling it refuses the player; a full server lets in a player with the bypass permission (here everyone has it); NBT of any size goes into packets. */
@RunWith(LaunchRunner.class)
@LaunchRunner.Bukkit(false)
public class ConnectionTest {
	@Rule
	public final Recorder events = new Recorder();

	@BeforeClass
	public static void everyoneHasEveryPermission() throws Exception {
		// The "everyone" provider answers true for any player and any node.
		IntegrationsRegistry.registerProvider(Permissions.class, "everyone", (Permissions) (player, node) -> true);
		File config = new File(ASMUtils.getMinecraftDirectory(), "config/Luxinfine/LuxinfineHelper.json");
		config.getParentFile().mkdirs();
		// Selects that provider through the helper's config file, written before any test in this
		// class logs in.
		Files.write(config.toPath(), "{\"values\":{\"permissionsProvider\":{\"value\":\"everyone\"}}}".getBytes());
	}

	@Test
	public void loginIsRefusedWhenCancelled() {
		assertNotNull(TestServer.login("Bob"));
		PlayerTryConnectionEvent connect = events.last(PlayerTryConnectionEvent.class);
		assertEquals("Bob", connect.getProfile().getName());
		// Test logins come from the loopback address.
		assertEquals("127.0.0.1", connect.getAddress().getHostAddress());
		events.cancel = PlayerTryConnectionEvent.class;
		assertNull(TestServer.login("Eve"));
	}

	@Test
	public void aFullServerLetsInPlayersWithThePermission() {
		int max = TestServer.start().getConfigurationManager().getMaxPlayers();
		// Logs in from the current count up to max inclusive, so the last login goes one past the
		// cap.
		for (int i = TestServer.start().getConfigurationManager().getCurrentPlayerCount(); i <= max; i++)
			assertNotNull(TestServer.login("Player" + i));
		assertEquals(max + 1, TestServer.start().getConfigurationManager().getCurrentPlayerCount());
	}

	@Test
	public void largeCompoundsAreSplitIntoPackets() throws Exception {
		// A fixed seed and printable ASCII (codes 32 to 126) make the same 60000-character string
		// on every run.
		Random random = new Random(1);
		StringBuilder noise = new StringBuilder();
		for (int i = 0; i < 60000; i++) noise.append((char) (' ' + random.nextInt(95)));
		NBTTagCompound tag = new NBTTagCompound();
		tag.setString("noise", noise.toString());
		PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
		buffer.writeNBTTagCompoundToBuffer(tag);
		// As read here, the buffer holds a short length and that many bytes, then an int length
		// and the rest. The first chunk is expected to be 32767 bytes long.
		byte[] head = new byte[buffer.readShort()];
		buffer.readBytes(head);
		byte[] rest = new byte[buffer.readInt()];
		buffer.readBytes(rest);
		assertEquals(32767, head.length);
		byte[] all = new byte[head.length + rest.length];
		System.arraycopy(head, 0, all, 0, head.length);
		System.arraycopy(rest, 0, all, head.length, rest.length);
		// Joined back together, the two chunks decode to the same string, with no size limit
		// applied.
		assertEquals(noise.toString(), CompressedStreamTools.func_152457_a(all, new NBTSizeTracker(Long.MAX_VALUE)).getString("noise"));
	}
}
