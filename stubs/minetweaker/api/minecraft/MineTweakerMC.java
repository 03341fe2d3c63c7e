// Stand-in for MineTweaker 3: converts script values back to Minecraft and Forge ones.
package minetweaker.api.minecraft;

import minetweaker.api.liquid.ILiquidStack;

import net.minecraftforge.fluids.FluidStack;

public class MineTweakerMC {
	public static FluidStack getLiquidStack(ILiquidStack stack) {
		return stack == null ? null : (FluidStack) stack.getInternal();
	}
}
