/*
 * Sets up fire, lava, fireballs and lightning in the test world and checks the FireEvent
 * subclasses they post. Block ticks are called directly with the ones Random, so spreading is
 * decided within the call. Each scene is rebuilt ten blocks further along with one more event type
 * cancelled by the Recorder. Cancelling the base FireEvent class stops every kind of fire event at
 * once, because the Recorder matches with isInstance.
 */
package ml.luxinfine.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import ml.luxinfine.LaunchRunner;
import ml.luxinfine.TestServer;
import ml.luxinfine.events.blocks.FireEvent;
import ml.luxinfine.helper.utils.objects.Location;
import net.minecraft.block.Block;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.entity.projectile.EntitySmallFireball;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

/** Fire spreading, burning, setting off TNT, and starting from lava, fireballs and lightning posts its FireEvent; cancelling it stops that. */
@RunWith(LaunchRunner.class)
public class FireEventTest {
	@Rule
	public final Recorder events = new Recorder();
	final World world = TestServer.start().worldServers[0];
	/** Always takes the luckiest draw for fire: every roll comes out 1. */
	final Random ones = new Random() {
		@Override
		public int nextInt(int bound) {
			return 1;
		}
	};

	/**
	 * Builds a Location in the test world, for comparing with the locations the events report.
	 */
	Location at(int x, int y, int z) {
		return new Location(x, y, z, world);
	}

	/** Fire at (x, 11, 0) with planks east of it and TNT west of it, all on stone; then the fire ticks. */
	void burn(int x) {
		for (int dx = -1; dx <= 1; dx++) world.setBlock(x + dx, 10, 0, Blocks.stone);
		world.setBlock(x + 1, 11, 0, Blocks.planks);
		world.setBlock(x - 1, 11, 0, Blocks.tnt);
		world.setBlock(x, 11, 0, Blocks.fire);
		// Calls the fire's tick directly instead of waiting for a scheduled one, so its outcome is
		// settled before burn returns.
		Blocks.fire.updateTick(world, x, 11, 0, ones);
	}

	long primed() {
		return world.loadedEntityList.stream().filter(EntityTNTPrimed.class::isInstance).count();
	}

	@Test
	public void fireSpreadsBurnsAndDetonates() {
		// Primed TNT from earlier scenes stays loaded, so counts are compared with one taken just
		// before.
		long primed = primed();
		burn(0);
		FireEvent.FireSpreadEvent spread = events.of(FireEvent.FireSpreadEvent.class).get(0);
		assertEquals(at(0, 11, 0), spread.getSourceLocation());
		assertEquals(at(1, 11, 0), spread.getTargetLocation());
		assertEquals(at(1, 11, 0), events.of(FireEvent.FireBurnEvent.class).get(0).getTargetLocation());
		assertEquals(at(-1, 11, 0), events.of(FireEvent.FireDetonateTNTEvent.class).get(0).getTargetLocation());
		// With nothing cancelled, the planks east of the fire become fire and the TNT west of it
		// turns into one more primed entity.
		assertSame(Blocks.fire, world.getBlock(1, 11, 0));
		assertEquals(primed + 1, primed());

		events.cancel = FireEvent.FireSpreadEvent.class;
		burn(10);
		// With spread cancelled, the planks still burn away and leave air, and no fire appears
		// east of or above the source.
		assertSame(Blocks.air, world.getBlock(11, 11, 0));
		assertSame(Blocks.air, world.getBlock(10, 12, 0));

		events.cancel = FireEvent.FireBurnEvent.class;
		burn(20);
		// With burning cancelled, the planks stay.
		assertSame(Blocks.planks, world.getBlock(21, 11, 0));

		events.cancel = FireEvent.FireDetonateTNTEvent.class;
		primed = primed();
		burn(30);
		// With detonation cancelled, the TNT is not primed, so the count is unchanged.
		assertEquals(primed, primed());
	}

	@Test
	public void fireStartsFromLavaFireballsAndLightning() {
		// Void cancels nothing; FireEvent, the base class, cancels all of its subclasses on the
		// second pass at x = 10.
		for (Class<?> cancel : new Class<?>[] {Void.class, FireEvent.class}) {
			events.cancel = cancel;
			Block expected = cancel == Void.class ? Blocks.fire : Blocks.air;
			int x = cancel == Void.class ? 0 : 10;
			world.setBlock(x, 20, 0, Blocks.planks);
			// The lava sits at (x + 1, 19, 0), under the air cell east of the planks; its tick
			// with ones is expected to light that cell at (x + 1, 20, 0).
			world.setBlock(x + 1, 19, 0, Blocks.lava);
			Blocks.lava.updateTick(world, x + 1, 19, 0, ones);
			assertSame(expected, world.getBlock(x + 1, 20, 0));

			world.setBlock(x, 30, 0, Blocks.stone);
			// The fireball starts 1.5 above the stone and moves down one block per tick, so it
			// hits within the one tick and sets fire on top of the stone.
			EntitySmallFireball fireball = new EntitySmallFireball(world, x + 0.5, 31.5, 0.5, 0, -1, 0);
			fireball.motionY = -1;
			world.spawnEntityInWorld(fireball);
			TestServer.tick(1);
			assertSame(expected, world.getBlock(x, 31, 0));

			world.setBlock(x, 40, 0, Blocks.stone);
			// Checked with no tick after spawning, so the fire must be set while the bolt is
			// created or spawned.
			world.spawnEntityInWorld(new EntityLightningBolt(world, x + 0.5, 41, 0.5));
			assertSame(expected, world.getBlock(x, 41, 0));
		}
		// get(0) comes from the uncancelled x = 0 pass; cancelled events are still recorded after
		// it.
		FireEvent.FireFromLiquidEvent liquid = events.of(FireEvent.FireFromLiquidEvent.class).get(0);
		assertSame(Blocks.lava, liquid.getLiquid());
		assertEquals(at(1, 19, 0), liquid.getSourceLocation());
		assertEquals(at(1, 20, 0), liquid.getTargetLocation());
		assertTrue(events.of(FireEvent.FireFromFireballEvent.class).get(0).getFireball() instanceof EntitySmallFireball);
		assertEquals(at(0, 41, 0), events.of(FireEvent.FireFromLightningBoltEvent.class).get(0).getTargetLocation());
	}
}
