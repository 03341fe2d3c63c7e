/*
 * Holds the key string "maxRecipesPerPage" as a single shared constant.
 */
package ml.luxinfine._1685651623148;

public final class PageKeys {
	public static final String MAX_RECIPES_PER_PAGE = "maxRecipesPerPage";
}
