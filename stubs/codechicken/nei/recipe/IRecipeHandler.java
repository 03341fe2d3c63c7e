// Stand-in for NEI 1.7.10: a recipe handler, a named list of recipes.
package codechicken.nei.recipe;

public interface IRecipeHandler {
	String getRecipeName();

	int numRecipes();
}
