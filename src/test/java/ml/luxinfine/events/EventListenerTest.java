/*
 * Checks how the events mod registers @EventListener classes at server start, using three nested
 * classes: one that must be registered and two whose constructors set skippedCreated if they are
 * ever built.
 */
package ml.luxinfine.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import ml.luxinfine.LaunchRunner;
import ml.luxinfine.TestServer;
import net.minecraftforge.common.MinecraftForge;
import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

/** The events mod's registrar: @EventListener classes go on both buses at pre-init, unless a required mod is missing or the side is not this one. */
@RunWith(LaunchRunner.class)
public class EventListenerTest {
	public static class Ping extends Event {
	}

	static int pings;
	static boolean skippedCreated;

	/**
	 * Requires only the events mod itself, so this class is registered.
	 */
	@EventListener(requiredMods = "events")
	public static class Listener {
		@SubscribeEvent
		public void onPing(Ping ping) {
			pings++;
		}
	}

	/**
	 * One of its two required mods is absent, so this class must never be constructed.
	 */
	@EventListener(requiredMods = {"events", "nosuchmod"})
	public static class MissingMod {
		public MissingMod() {
			skippedCreated = true;
		}
	}

	/**
	 * Marked client-only while the test runs a server, so this class must not be constructed
	 * either.
	 */
	@EventListener
	@Environment(TargetSide.CLIENT)
	public static class ClientOnly {
		public ClientOnly() {
			skippedCreated = true;
		}
	}

	@Test
	public void listenersAreOnBothBusesWhenTheirModsAndSideFit() {
		TestServer.start();
		MinecraftForge.EVENT_BUS.post(new Ping());
		FMLCommonHandler.instance().bus().post(new Ping());
		// Two pings, one posted on each bus, show that a single Listener is registered on both
		// buses.
		assertEquals(2, pings);
		assertFalse(skippedCreated);
	}
}
