/*
 * Builds MineTweaker values by hand, each reporting an amount of 1, and checks where MTUtils takes
 * each input's name and count from. An item that wraps anything but an ItemStack gives null and
 * one line on the MineTweaker log.
 */
package ml.luxinfine.helper.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import minetweaker.api.item.IItemStack;
import minetweaker.api.item.IngredientStack;
import minetweaker.api.oredict.IOreDictEntry;
import ml.luxinfine.LaunchRunner;
import ml.luxinfine.TestServer;
import ml.luxinfine.helper.recipes.InputStack;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

/** MineTweaker script values become recipe inputs: ore entries and items (also taken several times) by name or stack and amount, item stacks as themselves; anything else is logged. */
@RunWith(LaunchRunner.class)
public class MTUtilsTest {
	/**
	 * With no items and an amount of 1, any other count seen below must come from elsewhere.
	 */
	static IOreDictEntry ore(String name) {
		return new IOreDictEntry() {
			public String getName() {
				return name;
			}

			public int getAmount() {
				return 1;
			}

			public List<IItemStack> getItems() {
				return Collections.emptyList();
			}
		};
	}

	/**
	 * getInternal may be any object; the test passes a string to make an item that does not
	 * convert.
	 */
	static IItemStack item(Object internal) {
		return new IItemStack() {
			public Object getInternal() {
				return internal;
			}

			public int getAmount() {
				return 1;
			}

			public List<IItemStack> getItems() {
				return Collections.singletonList(this);
			}
		};
	}

	@Test
	public void scriptIngredientsBecomeInputs() {
		TestServer.start();
		List<String> log = TestServer.log("MineTweaker");
		InputStack copper = MTUtils.toInputStack(new IngredientStack(ore("ingotCopper"), 3));
		// The 3 comes from the IngredientStack, not from the entry.
		assertEquals("ingotCopper 3", copper.oreName + " " + copper.getNeededCount());
		ItemStack stone = new ItemStack(Blocks.stone, 4);
		InputStack stones = MTUtils.toInputStack(new IngredientStack(item(stone), 2));
		assertTrue(stones.canUseStack(stone));
		assertEquals(2, stones.getNeededCount());
		// For a bare item the count is the inner stack's size, 4, not the wrapper's 1.
		assertEquals(4, MTUtils.toInputStack(item(stone)).getNeededCount());
		assertNull(MTUtils.toStack(item("stone")));
		// The conversions above logged nothing; only the toStack call did.
		assertEquals(1, log.size());
	}
}
