// Stand-in for NEI 1.7.10 (GTNH): registers recipe handlers and the catalyst stacks shown beside a handler's recipes.
package codechicken.nei.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import codechicken.nei.recipe.ICraftingHandler;
import codechicken.nei.recipe.IRecipeHandler;
import codechicken.nei.recipe.IUsageHandler;

import net.minecraft.item.ItemStack;

public class API {
	public static final List<ICraftingHandler> craftinghandlers = new ArrayList<>();
	public static final List<IUsageHandler> usagehandlers = new ArrayList<>();
	public static final Map<IRecipeHandler, List<ItemStack>> catalysts = new LinkedHashMap<>();

	/**
	 * A handler whose class is already registered gets added again here; NEI skips such a repeat.
	 */
	public static void registerRecipeHandler(ICraftingHandler handler) {
		craftinghandlers.add(handler);
	}

	public static void registerUsageHandler(IUsageHandler handler) {
		usagehandlers.add(handler);
	}

	public static void addRecipeCatalyst(ItemStack stack, IRecipeHandler handler) {
		catalysts.computeIfAbsent(handler, h -> new ArrayList<>()).add(stack.copy());
	}
}
