/*
 * Base for recipes that check positional item inputs and an optional fluid against requirements
 * from subclasses, which override either the single-value or the list getters; the defaults
 * describe no inputs, no outputs and no fluid.
 */
package ml.luxinfine.helper.recipes;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public abstract class RecipeBase {

	public boolean isValidInputs(List<ItemStack> stacks) {
		if (stacks.size() != this.getInputStacks().size()) {
			return false;
		}
		for (int i = 0; i < stacks.size(); i++) {
			InputStack input = this.getInputStacks().get(i);
			ItemStack stack = stacks.get(i);
			// An empty input paired with a null stack passes; otherwise canUseStack(null) fails
			// first, so stack.stackSize is never read on null.
			if ((!input.isEmpty() || stack  != null) && (!input.canUseStack(stack) || input.getNeededCount() > stack.stackSize)) {
				return false;
			}
		}
		return true;
	}
	
	public boolean isValidFluid(FluidStack fluid) {
		// With no required fluid anything passes, even null; otherwise the id must match, the
		// amount must reach the requirement, and a required tag must equal the given one.
		return getInputFluid() == null || (fluid != null && fluid.getFluidID() == getInputFluid().getFluidID() && fluid.amount >= this.getInputFluid().amount
				 && (this.getInputFluid().tag == null || this.getInputFluid().tag.equals(fluid.tag)));
	}
	
	@Nonnull
	public List<InputStack> getInputStacks() {
		InputStack stack = getInputStack();
		return stack != null ? Collections.singletonList(stack) : Collections.<InputStack>emptyList();
	}

	@Nullable
	public InputStack getInputStack() {
		return null;
	}
	
	@Nonnull
	public List<ItemStack> getOutputStacks() {
		ItemStack stack = getOutputStack();
		return stack != null ? Collections.singletonList(stack) : Collections.<ItemStack>emptyList();
	}
	
	@Nullable
	public ItemStack getOutputStack() {
		return null;
	}
	
	@Nullable
	public FluidStack getInputFluid() {
		return null;
	}
	
}
