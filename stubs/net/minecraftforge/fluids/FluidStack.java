// Stand-in for Forge 1.7.10: an amount of a fluid (mB) with optional NBT.
package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;

public class FluidStack
{
	public int fluidID;
	public int amount;
	public NBTTagCompound tag;

	public FluidStack(Fluid fluid, int amount)
	{
		this.fluidID = fluid.getID();
		this.amount = amount;
	}

	public FluidStack(int fluidID, int amount)
	{
		this.fluidID = fluidID;
		this.amount = amount;
	}

	public FluidStack(int fluidID, int amount, NBTTagCompound nbt)
	{
		this(fluidID, amount);
		if (nbt != null)
			this.tag = (NBTTagCompound) nbt.copy();
	}

	public FluidStack(FluidStack stack, int amount)
	{
		this(stack.fluidID, amount, stack.tag);
	}

	public static FluidStack loadFluidStackFromNBT(NBTTagCompound nbt)
	{
		if (nbt == null)
			return null;
		String fluidName = nbt.getString("FluidName");
		if (FluidRegistry.getFluid(fluidName) == null)
			return null;
		FluidStack stack = new FluidStack(FluidRegistry.getFluid(fluidName), nbt.getInteger("Amount"));
		if (nbt.hasKey("Tag"))
			stack.tag = nbt.getCompoundTag("Tag");
		return stack;
	}

	public NBTTagCompound writeToNBT(NBTTagCompound nbt)
	{
		nbt.setString("FluidName", FluidRegistry.getFluidName(this.fluidID));
		nbt.setInteger("Amount", this.amount);
		if (this.tag != null)
			nbt.setTag("Tag", this.tag);
		return nbt;
	}

	public final Fluid getFluid()
	{
		return FluidRegistry.getFluid(this.fluidID);
	}

	public final int getFluidID()
	{
		return this.fluidID;
	}

	public FluidStack copy()
	{
		return new FluidStack(this.fluidID, this.amount, this.tag);
	}

	public boolean isFluidEqual(FluidStack other)
	{
		return other != null && this.fluidID == other.fluidID && (this.tag == null ? other.tag == null : this.tag.equals(other.tag));
	}

	public boolean containsFluid(FluidStack other)
	{
		return this.isFluidEqual(other) && this.amount >= other.amount;
	}

	@Override
	public final int hashCode()
	{
		return this.fluidID;
	}

	@Override
	public final boolean equals(Object o)
	{
		return o instanceof FluidStack && this.isFluidEqual((FluidStack) o);
	}
}
