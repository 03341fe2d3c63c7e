/*
 * Checks the helpers with inputs whose results can be worked out by hand; only the last test
 * starts the server, for a real world and a WorldManager around it.
 */
package ml.luxinfine.helper.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;

import ml.luxinfine.LaunchRunner;
import ml.luxinfine.TestServer;
import ml.luxinfine.helper.utils.objects.Cuboid;
import ml.luxinfine.helper.utils.objects.InstanceChecker;
import ml.luxinfine.helper.utils.objects.LazyValue;
import ml.luxinfine.helper.utils.objects.Location;
import net.minecraft.world.World;
import net.minecraft.world.WorldManager;
import net.minecraft.world.WorldServer;

/** The value helpers: locations (text, chunk, cuboid size), lazy values, numbers, random ranges and times, bit masks, generated instance checks and final field writes, the world behind a world access. */
@RunWith(LaunchRunner.class)
public class ValuesTest {
	public static final class Holder {
		/**
		 * String.valueOf keeps this from being a constant expression; reads of a constant final
		 * field would be inlined and would miss the reflective write.
		 */
		final String text = String.valueOf("old");
	}

	@Test
	public void locationsAndLazyValues() {
		Location location = Location.create("-17:64:5:-1");
		assertEquals(new Location(-17, 64, 5, -1), location);
		assertNull(Location.create("1:2"));
		// Chunks round down: -17 / 16 = -1.06, which floors to -2.
		assertEquals(-2, location.getChunkLocation().getX());

		// Both corners are included: (2-1+1) × (3-1+1) × (4-1+1) = 2 × 3 × 4 = 24.
		assertEquals(24, new Cuboid(new Location(1, 1, 1, 0), new Location(2, 3, 4, 0)).getSize());
		// Corners in different dimensions make the cuboid incorrect.
		assertTrue(new Cuboid(new Location(1, 1, 1, 0), new Location(2, 3, 4, -1)).isIncorrect());

		int[] calls = {0};
		LazyValue<Integer> lazy = LazyValue.of(() -> ++calls[0]);
		assertFalse(lazy.isInitialized());
		// 1 + 1 - 1 = 1: both gets give the first value, and the supplier runs only once.
		assertEquals(1, (int) lazy.get() + lazy.get() - 1);
		assertEquals(1, calls[0]);
	}

	@Test
	public void numbersTimesAndMasks() {
		assertTrue(NumberUtils.isNumber("-1.5"));
		assertFalse(NumberUtils.isNumber("1e5"));
		assertFalse(NumberUtils.toInt("x").isPresent());
		// 4 equals 50 × 16 / 200.
		assertEquals(4, NumberUtils.calcScale(200, 50, 16));
		assertTrue(IntStream.range(0, 200).map(i -> RandomUtils.rand(-1, 1)).anyMatch(i -> i == -1));
		// 3725 s = 3600 + 120 + 5, that is 1 h 2 min 5 s.
		assertEquals("01:02:05", DataUtils.formatTime(3725));
		int mask = BitMaskUtils.createMask(1, 4);
		assertTrue(BitMaskUtils.hasModifier(mask, 4));
		// Removing 4 leaves 1, and toggling 4 on 1 sets it: 1 | 4 = 5.
		assertEquals(1, BitMaskUtils.removeModifier(mask, 4));
		assertEquals(5, BitMaskUtils.toggleModifier(1, 4));
	}

	@Test
	public void reflectionAndWorlds() {
		InstanceChecker checker = ReflectionUtils.getInstanceChecker(CharSequence.class);
		// The checker's class is generated, and its name is InstanceChecker's name followed by an
		// underscore.
		assertTrue(checker.getClass().getName().startsWith(InstanceChecker.class.getName() + "_"));
		assertTrue(checker.isInstance("text"));
		assertFalse(checker.isInstance(1));
		Holder holder = new Holder();
		ReflectionUtils.setFieldValue(Holder.class, holder, "text", "new");
		assertEquals("new", holder.text);

		WorldServer world = TestServer.start().worldServers[0];
		assertSame(world, WorldUtils.extractWorld(new WorldManager(TestServer.start(), world)).get());
		assertSame(world, WorldUtils.extractWorld((World) world).get());
	}
}
