/*
 * Starts the server, creates a Minecraft client in the same process and registers Received as the
 * client handler for ConfigValuesMessage. Received logs each message aimed at Synced before
 * applying it. Steve logs in without a mod list and Alex with nosuchmod. The Synced file is then
 * rewritten and reloaded, and the recorded messages show which values each client was sent.
 */
package ml.luxinfine.config;

import static ml.luxinfine.config.JsonConfigTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;


import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import ml.luxinfine.LaunchRunner;
import ml.luxinfine.TestServer;
import ml.luxinfine._1685651623148.ConfigValuesMessage;
import ml.luxinfine._1685651623148.ConfigNetwork;
import ml.luxinfine.config.api.Config;
import ml.luxinfine.config.api.ConfigAPI;
import ml.luxinfine.config.api.ConfigValue;
import ml.luxinfine.config.api.SyncPolicy;
import ml.luxinfine.config.api.SyncPolicy.SyncPolicyType;
import net.minecraft.client.Minecraft;

/** JSON config values sent to the players' clients that have the mods: at login and after a reload, and applied there. */
@RunWith(LaunchRunner.class)
public class ConfigSyncTest {
	@Config("Synced")
	public static class Synced {
		/**
		 * Names no mods, so every player's client gets it.
		 */
		@ConfigValue(syncPolicy = @SyncPolicy(SyncPolicyType.REQUIRE_MODS))
		public static int shared = 1;
		/**
		 * Sent only to clients that listed nosuchmod in the handshake.
		 */
		@ConfigValue(syncPolicy = @SyncPolicy(value = SyncPolicyType.REQUIRE_MODS, mods = "nosuchmod"))
		public static int modded = 1;
		/**
		 * Has no sync policy, so it is never sent and the client keeps its own value.
		 */
		@ConfigValue
		public static int local = 1;
	}

	/** What the client received on the channel, before its handler applies it. */
	public static class Received implements IMessageHandler<ConfigValuesMessage, IMessage> {
		public static final List<String> messages = new ArrayList<>();

		@Override
		public IMessage onMessage(ConfigValuesMessage message, MessageContext ctx) {
			// A TreeMap orders the values by key so the string is stable to compare.
			if (message.targetClass == Synced.class) messages.add(new TreeMap<>(message.values).toString());
			return new ConfigValuesMessage.Handler().onMessage(message, ctx);
		}
	}

	@Test
	public void playerGetsValuesOfModsHeHasAtLoginAndChangesAfterReload() throws Exception {
		TestServer.start();
		new Minecraft(); // the players' client runs in this process: the messages reach its handlers
		ConfigNetwork.channel.registerMessage(Received.class, ConfigValuesMessage.class, 1, Side.CLIENT);
		// Set to 5 so any value sent from the server shows up as the server's 1.
		Synced.shared = Synced.modded = Synced.local = 5;
		assertNotNull(TestServer.login("Steve"));
		// Only shared went back to 1: modded needs a mod Steve didn't list, and local is never
		// synced.
		assertEquals("1 5 5", Synced.shared + " " + Synced.modded + " " + Synced.local);
		assertNotNull(TestServer.login("Alex", Collections.singletonMap("nosuchmod", "1.0")));
		write("Synced", "{\"values\":{\"shared\":{\"value\":2},\"modded\":{\"value\":3},\"local\":{\"value\":4}}}");
		ConfigAPI.reloadConfig(null, null, "Synced", true);
		// At login both players get only shared, because TestServer.login sends Alex's mod list
		// only after the login step.
		assertEquals(Arrays.asList("{shared=1}", "{shared=1}"), Received.messages.subList(0, 2));
		// After the reload the two players' messages may come in either order, so they are
		// compared as a set.
		assertEquals(new HashSet<>(Arrays.asList("{shared=2}", "{modded=3, shared=2}")), new HashSet<>(Received.messages.subList(2, Received.messages.size())));
	}
}
