/*
 * Builds a recipe with one ore-dictionary input needing two items, one NBT-tagged item input and
 * 100 of water, then checks isValidInputs and isValidFluid against stacks that pass and fail each
 * rule. The ore entry is registered with the wildcard meta, so stone of any meta, here 2, counts
 * for it.
 */
package ml.luxinfine.helper.recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import ml.luxinfine.LaunchRunner;
import ml.luxinfine.TestServer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.oredict.OreDictionary;

/** A recipe takes ore-dictionary inputs by name and count, item inputs whose NBT holds the recipe's tags, and enough of its fluid. */
@RunWith(LaunchRunner.class)
public class RecipeBaseTest {
	static class Press extends RecipeBase {
		final List<InputStack> inputs;

		Press(InputStack... inputs) {
			this.inputs = Arrays.asList(inputs);
		}

		@Override
		public List<InputStack> getInputStacks() {
			return inputs;
		}

		@Override
		public FluidStack getInputFluid() {
			return new FluidStack(FluidRegistry.WATER, 100);
		}
	}

	@Test
	public void inputsMatchByOreCountAndNbtSubset() {
		TestServer.start();
		OreDictionary.registerOre("stoneAny", new ItemStack(Blocks.stone, 1, OreDictionary.WILDCARD_VALUE));
		ItemStack marked = new ItemStack(Blocks.dirt);
		marked.setTagCompound(new NBTTagCompound());
		marked.getTagCompound().setInteger("mark", 1);
		Press press = new Press(new InputStack("stoneAny", 2), new InputStack(marked));

		ItemStack dirt = new ItemStack(Blocks.dirt, 5);
		// Plain dirt lacks the mark tag, so the item input fails even though five is enough by
		// count.
		assertFalse(press.isValidInputs(Arrays.asList(new ItemStack(Blocks.stone, 3, 2), dirt)));
		dirt.setTagCompound((NBTTagCompound) marked.getTagCompound().copy());
		// An extra tag does no harm: the input's tags only need to be present in the offered
		// stack.
		dirt.getTagCompound().setString("other", "x");
		assertTrue(press.isValidInputs(Arrays.asList(new ItemStack(Blocks.stone, 3, 2), dirt)));
		// One stone is below the ore input's count of 2.
		assertFalse(press.isValidInputs(Arrays.asList(new ItemStack(Blocks.stone, 1, 2), dirt)));

		// 150 covers the 100 needed and 50 falls short; lava fails on type even though the amount
		// is enough.
		assertTrue(press.isValidFluid(new FluidStack(FluidRegistry.WATER, 150)));
		assertFalse(press.isValidFluid(new FluidStack(FluidRegistry.WATER, 50)));
		assertFalse(press.isValidFluid(new FluidStack(FluidRegistry.LAVA, 150)));
	}
}
