// Stand-in for NEI 1.7.10: a handler whose recipes (arecipes) are loaded into a fresh copy for each lookup.
package codechicken.nei.recipe;

import java.util.ArrayList;
import java.util.List;

import codechicken.nei.PositionedStack;

import net.minecraft.item.ItemStack;

public abstract class TemplateRecipeHandler implements ICraftingHandler, IUsageHandler {
	public ArrayList<CachedRecipe> arecipes = new ArrayList<>();

	public abstract class CachedRecipe {
		public abstract PositionedStack getResult();

		public PositionedStack getIngredient() {
			return null;
		}

		public List<PositionedStack> getIngredients() {
			List<PositionedStack> stacks = new ArrayList<>();
			PositionedStack stack = getIngredient();
			if (stack != null) stacks.add(stack);
			return stacks;
		}

		public List<PositionedStack> getOtherStacks() {
			return new ArrayList<>();
		}
	}

	public void loadCraftingRecipes(String outputId, Object... results) {
		if (outputId.equals("item")) loadCraftingRecipes((ItemStack) results[0]);
	}

	public void loadCraftingRecipes(ItemStack result) {
	}

	public void loadUsageRecipes(String inputId, Object... ingredients) {
		if (inputId.equals("item")) loadUsageRecipes((ItemStack) ingredients[0]);
	}

	public void loadUsageRecipes(ItemStack ingredient) {
	}

	public TemplateRecipeHandler newInstance() {
		try {
			return getClass().newInstance();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public ICraftingHandler getRecipeHandler(String outputId, Object... results) {
		TemplateRecipeHandler handler = newInstance();
		handler.loadCraftingRecipes(outputId, results);
		return handler;
	}

	@Override
	public IUsageHandler getUsageHandler(String inputId, Object... ingredients) {
		TemplateRecipeHandler handler = newInstance();
		handler.loadUsageRecipes(inputId, ingredients);
		return handler;
	}

	@Override
	public int numRecipes() {
		return arecipes.size();
	}
}
