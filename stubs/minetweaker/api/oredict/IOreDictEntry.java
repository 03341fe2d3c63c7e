// Stand-in for MineTweaker 3: an ore dictionary name used as an ingredient.
package minetweaker.api.oredict;

import minetweaker.api.item.IIngredient;

public interface IOreDictEntry extends IIngredient {
	String getName();
}
