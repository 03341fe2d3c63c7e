// Stand-in for Forge 1.7.10: registered fluid containers (filled item, empty item, fluid) and filling and draining them.
package net.minecraftforge.fluids;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.item.ItemStack;

public abstract class FluidContainerRegistry
{
	private static final List<FluidContainerData> containers = new ArrayList<FluidContainerData>();

	public static boolean registerFluidContainer(FluidStack stack, ItemStack filledContainer, ItemStack emptyContainer)
	{
		// A null fluid or filled item gives false, and a null empty item is accepted; in Forge,
		// building the container data throws a RuntimeException for any of these.
		if (stack == null || filledContainer == null)
			return false;
		for (FluidContainerData data : containers)
			if (sameItem(data.filledContainer, filledContainer))
				return false;
		containers.add(new FluidContainerData(stack, filledContainer, emptyContainer));
		return true;
	}

	private static boolean sameItem(ItemStack a, ItemStack b)
	{
		return a != null && b != null && a.getItem() == b.getItem() && a.getItemDamage() == b.getItemDamage();
	}

	public static FluidStack getFluidForFilledItem(ItemStack container)
	{
		for (FluidContainerData data : containers)
			if (sameItem(data.filledContainer, container))
				return data.fluid.copy();
		return null;
	}

	public static ItemStack fillFluidContainer(FluidStack fluid, ItemStack container)
	{
		if (container == null || fluid == null)
			return null;
		for (FluidContainerData data : containers)
			if (sameItem(data.emptyContainer, container) && fluid.containsFluid(data.fluid))
				return data.filledContainer.copy();
		return null;
	}

	/**
	 * Returns only the registered empty item; Forge first returns the item's own container item
	 * when the item has one.
	 */
	public static ItemStack drainFluidContainer(ItemStack container)
	{
		for (FluidContainerData data : containers)
			if (sameItem(data.filledContainer, container))
				return data.emptyContainer == null ? null : data.emptyContainer.copy();
		return null;
	}

	public static int getContainerCapacity(ItemStack container)
	{
		return getContainerCapacity(null, container);
	}

	public static int getContainerCapacity(FluidStack fluid, ItemStack container)
	{
		for (FluidContainerData data : containers)
			if ((sameItem(data.filledContainer, container) || sameItem(data.emptyContainer, container)) && (fluid == null || fluid.isFluidEqual(data.fluid)))
				return data.fluid.amount;
		return 0;
	}

	public static boolean isContainer(ItemStack container)
	{
		return isEmptyContainer(container) || isFilledContainer(container);
	}

	public static boolean isEmptyContainer(ItemStack container)
	{
		for (FluidContainerData data : containers)
			if (sameItem(data.emptyContainer, container))
				return true;
		return false;
	}

	public static boolean isFilledContainer(ItemStack container)
	{
		return getFluidForFilledItem(container) != null;
	}

	public static class FluidContainerData
	{
		public final FluidStack fluid;
		public final ItemStack filledContainer;
		public final ItemStack emptyContainer;

		public FluidContainerData(FluidStack stack, ItemStack filledContainer, ItemStack emptyContainer)
		{
			this.fluid = stack;
			this.filledContainer = filledContainer;
			this.emptyContainer = emptyContainer;
		}
	}
}
