// Stand-in for NEI 1.7.10: a handler that finds the recipes using something.
package codechicken.nei.recipe;

public interface IUsageHandler extends IRecipeHandler {
	IUsageHandler getUsageHandler(String inputId, Object... ingredients);
}
