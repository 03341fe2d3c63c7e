// Stand-in for Forge 1.7.10: a fluid tank.
package net.minecraftforge.fluids;

public interface IFluidTank
{
	FluidStack getFluid();

	int getFluidAmount();

	int getCapacity();

	int fill(FluidStack resource, boolean doFill);

	FluidStack drain(int maxDrain, boolean doDrain);
}
