// Stand-in for MineTweaker 3: a liquid stack of a script, wrapping Forge's FluidStack.
package minetweaker.api.liquid;

import minetweaker.api.item.IIngredient;

public interface ILiquidStack extends IIngredient {
	Object getInternal();
}
