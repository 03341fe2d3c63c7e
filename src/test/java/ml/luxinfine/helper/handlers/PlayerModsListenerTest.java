/*
 * Logs players in with a mod map that TestServer passes as the client's handshake, then checks
 * what PlayerUtils stored and what the LFLogger logger captured. printPlayerMods controls only the
 * log line, not whether the list is kept, and kicking a player clears the list.
 */
package ml.luxinfine.helper.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import ml.luxinfine.LaunchRunner;
import ml.luxinfine.TestServer;
import ml.luxinfine.helper.ModConfig;
import ml.luxinfine.helper.utils.PlayerUtils;
import net.minecraft.entity.player.EntityPlayerMP;

/** The mod list a client sends in FML's handshake is kept for the player, printed when printPlayerMods is on, and forgotten on logout. */
@RunWith(LaunchRunner.class)
public class PlayerModsListenerTest {
	@Test
	public void handshakeModListIsKeptAndPrinted() {
		List<String> log = TestServer.log("LFLogger");
		EntityPlayerMP player = TestServer.login("Modded", Collections.singletonMap("NotEnoughItems", "1.0.5"));
		assertTrue(PlayerUtils.isModLoaded(player, "NotEnoughItems"));
		assertFalse(PlayerUtils.isModLoaded(player, "IC2"));
		// Each mod is printed as its name followed by its version in brackets with a "v" prefix.
		assertEquals("[Player Modded joined with mods: NotEnoughItems (v1.0.5)]", log.toString());

		ModConfig.printPlayerMods = false;
		EntityPlayerMP quiet = TestServer.login("Quiet", Collections.singletonMap("IC2", "2.2"));
		assertTrue(PlayerUtils.isModLoaded(quiet, "IC2"));
		// Still one line: the second player's mods were stored but not printed.
		assertEquals(1, log.size());

		player.playerNetServerHandler.kickPlayerFromServer("bye");
		// Kicking runs the logout path, which drops the stored list.
		assertTrue(PlayerUtils.getPlayerMods(player).isEmpty());
	}
}
