// Stand-in for NEI 1.7.10: a handler that finds the recipes making something.
package codechicken.nei.recipe;

public interface ICraftingHandler extends IRecipeHandler {
	ICraftingHandler getRecipeHandler(String outputId, Object... results);
}
