/*
 * Runs vanilla water and two Forge fluid blocks in the test world and checks LiquidFlowEvent:
 * where a flow goes, that cancelling it leaves the target empty, and when a blocked vanilla liquid
 * posts again.
 */
package ml.luxinfine.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import ml.luxinfine.LaunchRunner;
import ml.luxinfine.TestServer;
import ml.luxinfine.events.blocks.LiquidFlowEvent;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraftforge.fluids.BlockFluidClassic;
import net.minecraftforge.fluids.BlockFluidFinite;
import net.minecraftforge.fluids.Fluid;

/** Vanilla and Forge liquids post LiquidFlowEvent for each flow; cancelling it stops the flow, and a vanilla liquid tries again after the configured cooldown. */
@RunWith(LaunchRunner.class)
public class LiquidFlowEventTest {
	@Rule
	public final Recorder events = new Recorder();
	final World world = TestServer.start().worldServers[0];

	/**
	 * Counts flow events that start from (x, 10), the height of the vanilla water, so events from
	 * other sources don't mix in.
	 */
	long flowsFrom(int x) {
		return events.of(LiquidFlowEvent.class).stream().filter(flow -> flow.getFromX() == x && flow.getFromY() == 10).count();
	}

	@Test
	public void vanillaLiquidFlowsOrWaitsForTheCooldown() {
		world.setBlock(0, 9, 0, Blocks.stone);
		world.setBlock(0, 10, 0, Blocks.flowing_water);
		TestServer.tick(5);
		// The first flow from the water on stone at (0, 10, 0) goes west, to x = -1, and water
		// really ends up there.
		LiquidFlowEvent flow = events.of(LiquidFlowEvent.class).get(0);
		assertSame(Blocks.flowing_water, flow.getFluidBlock());
		assertEquals(0, flow.getFromX());
		assertEquals(-1, flow.getToX());
		assertSame(Blocks.flowing_water, world.getBlock(-1, 10, 0));

		events.cancel = LiquidFlowEvent.class;
		world.setBlock(10, 9, 0, Blocks.stone);
		world.setBlock(10, 10, 0, Blocks.flowing_water);
		TestServer.tick(5);
		// With flows cancelled, the water at x = 10 posts four flows within five ticks, and none
		// reaches its neighbour at x = 9.
		assertEquals(4, flowsFrom(10));
		assertSame(Blocks.air, world.getBlock(9, 10, 0));
		// There is no new attempt one tick before the cooldown ends; on its last tick the source
		// tries again and posts four more, so 4 + 4 = 8.
		TestServer.tick(ModConfig.fluidUpdateBlockedCooldown - 1);
		assertEquals(4, flowsFrom(10));
		TestServer.tick(1);
		assertEquals(8, flowsFrom(10));
	}

	@Test
	public void forgeFluidsFlowUnlessCancelled() {
		// Two new, unregistered blocks; updateTick is called directly on each one with a fresh
		// Random.
		Block classic = new BlockFluidClassic(new Fluid("oil"), Material.water);
		Block finite = new BlockFluidFinite(new Fluid("mud"), Material.water);
		for (int x = 0; x <= 10; x += 10) {
			Block expected = x == 0 ? classic : Blocks.air;
			world.setBlock(x, 29, 0, Blocks.stone);
			world.setBlock(x, 30, 0, classic);
			// Cleared before each tick so that get(0) below is the first flow of this tick.
			events.clear();
			classic.updateTick(world, x, 30, 0, new Random());
			assertSame(expected, world.getBlock(x + 1, 30, 0));
			// Whatever the cancel, the first flow event from the classic fluid goes toward x - 1,
			// while the block check above looks at x + 1.
			assertEquals(x - 1, events.of(LiquidFlowEvent.class).get(0).getToX());

			world.setBlock(x, 40, 0, finite, 7, 3);
			events.clear();
			finite.updateTick(world, x, 40, 0, new Random());
			// No block is set under the finite fluid at y = 40, so it flows down to y = 39; that
			// cell holds the fluid only on the uncancelled pass.
			assertSame(expected == classic ? finite : Blocks.air, world.getBlock(x, 39, 0));
			assertEquals(39, events.of(LiquidFlowEvent.class).get(0).getToY());
			events.cancel = LiquidFlowEvent.class;
		}
	}
}
