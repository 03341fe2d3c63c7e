// Stand-in for MineTweaker 3: a recipe ingredient, an amount of some items.
package minetweaker.api.item;

import java.util.List;

public interface IIngredient {
	int getAmount();

	List<IItemStack> getItems();
}
