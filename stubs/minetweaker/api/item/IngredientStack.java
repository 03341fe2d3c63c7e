// Stand-in for MineTweaker 3: another ingredient taken a given number of times.
package minetweaker.api.item;

import java.util.List;

public class IngredientStack implements IIngredient {
	private final IIngredient ingredient;
	private final int amount;

	public IngredientStack(IIngredient ingredient, int amount) {
		this.ingredient = ingredient;
		this.amount = amount;
	}

	@Override
	public int getAmount() {
		return amount;
	}

	@Override
	public List<IItemStack> getItems() {
		return ingredient.getItems();
	}
}
