// Stand-in for Forge 1.7.10: a tank of one fluid with a capacity; fills, drains and saves to NBT.
package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

/**
 * Fills and drains as Forge's FluidTank does, but fires no FluidEvent, which Forge posts after a
 * real fill or drain when a tile entity is set; nothing in this class assigns tile.
 */
public class FluidTank implements IFluidTank
{
	protected FluidStack fluid;
	protected int capacity;
	protected TileEntity tile;

	public FluidTank(int capacity)
	{
		this(null, capacity);
	}

	public FluidTank(FluidStack stack, int capacity)
	{
		this.fluid = stack;
		this.capacity = capacity;
	}

	public FluidTank readFromNBT(NBTTagCompound nbt)
	{
		if (!nbt.hasKey("Empty"))
		{
			FluidStack stack = FluidStack.loadFluidStackFromNBT(nbt);
			if (stack != null)
				this.setFluid(stack);
		}
		return this;
	}

	public NBTTagCompound writeToNBT(NBTTagCompound nbt)
	{
		if (this.fluid != null)
			this.fluid.writeToNBT(nbt);
		else
			nbt.setString("Empty", "");
		return nbt;
	}

	public void setFluid(FluidStack fluid)
	{
		this.fluid = fluid;
	}

	@Override
	public FluidStack getFluid()
	{
		return this.fluid;
	}

	@Override
	public int getFluidAmount()
	{
		return this.fluid == null ? 0 : this.fluid.amount;
	}

	@Override
	public int getCapacity()
	{
		return this.capacity;
	}

	@Override
	public int fill(FluidStack resource, boolean doFill)
	{
		if (resource == null)
			return 0;
		if (!doFill)
		{
			if (this.fluid == null)
				return Math.min(this.capacity, resource.amount);
			if (!this.fluid.isFluidEqual(resource))
				return 0;
			return Math.min(this.capacity - this.fluid.amount, resource.amount);
		}
		if (this.fluid == null)
		{
			this.fluid = new FluidStack(resource, Math.min(this.capacity, resource.amount));
			return this.fluid.amount;
		}
		if (!this.fluid.isFluidEqual(resource))
			return 0;
		int filled = this.capacity - this.fluid.amount;
		if (resource.amount < filled)
		{
			this.fluid.amount += resource.amount;
			filled = resource.amount;
		}
		else
			this.fluid.amount = this.capacity;
		return filled;
	}

	@Override
	public FluidStack drain(int maxDrain, boolean doDrain)
	{
		if (this.fluid == null)
			return null;
		int drained = Math.min(maxDrain, this.fluid.amount);
		FluidStack stack = new FluidStack(this.fluid, drained);
		if (doDrain)
		{
			this.fluid.amount -= drained;
			if (this.fluid.amount <= 0)
				this.fluid = null;
		}
		return stack;
	}
}
