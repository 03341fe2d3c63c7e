/*
 * Creates one permanent and one temporary WorldGuard region through the helper, then stops the
 * server. Before stopping, it registers a MONITOR listener that copies the region names of the
 * first Bukkit world at the moment WorldGuard is disabled. Only the permanent name may appear in
 * that copy, which shows the temporary region was removed before WorldGuard shut down.
 */
package ml.luxinfine.bukkit;

import static ml.luxinfine.helper.integrations.Regions.RegionShape.CUBOID;
import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.server.PluginDisableEvent;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import ml.luxinfine.LaunchRunner;
import ml.luxinfine.TestServer;
import ml.luxinfine._1685651623148.LuxinfineBootstrap;
import ml.luxinfine.helper.integrations.IntegrationsRegistry;
import ml.luxinfine.helper.integrations.Regions;
import net.minecraft.world.World;

/** Temporary regions leave WorldGuard when the server stops, before WorldGuard is disabled (and would keep them). */
@RunWith(LaunchRunner.class)
public class TemporaryRegionsTest {
	/**
	 * Filled in by Watcher during stopServer; it stays null if WorldGuard's disable event never
	 * arrives.
	 */
	static Set<String> regionsAtDisable;

	public static class Watcher implements Listener {
		@EventHandler(priority = EventPriority.MONITOR)
		public void onDisable(PluginDisableEvent event) {
			// Copied into a new set so later changes to WorldGuard's map can't alter what the test
			// compares.
			if (event.getPlugin() == WorldGuardPlugin.inst()) regionsAtDisable = new HashSet<>(WorldGuardPlugin.inst().getRegionManager(Bukkit.getWorlds().get(0)).getRegions().keySet());
		}
	}

	@Test
	public void temporaryRegionsArePurgedWhenTheServerStops() throws Exception {
		Plugins.install("WorldGuard", WorldGuardPlugin.class);
		World world = TestServer.start().worldServers[0];
		Regions regions = IntegrationsRegistry.createIntegration(Regions.class, "WorldGuard", null).get();
		regions.addRegion(null, world, CUBOID, "kept", false, RegionsTest.points(0, 0, 0, 9, 9, 9));
		// True marks this region as temporary; "kept" above passes false.
		regions.addRegion(null, world, CUBOID, "passing", true, RegionsTest.points(20, 0, 20, 29, 9, 29));
		Bukkit.getPluginManager().registerEvents(new Watcher(), LuxinfineBootstrap.plugin);
		TestServer.start().stopServer();
		assertEquals(Collections.singleton("kept"), regionsAtDisable);
	}
}
