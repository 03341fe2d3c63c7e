// Stand-in for Forge 1.7.10: the fluid registry (fluids by name and numeric id; water and lava built in).
package net.minecraftforge.fluids;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.init.Blocks;

public abstract class FluidRegistry
{
	private static int maxID = 0;
	private static final Map<String, Fluid> fluids = new HashMap<String, Fluid>();
	private static final Map<String, Integer> fluidIDs = new HashMap<String, Integer>();
	private static final Map<Integer, Fluid> fluidsById = new HashMap<Integer, Fluid>();
	public static final Fluid WATER = new Fluid("water").setBlock(Blocks.water).setUnlocalizedName(Blocks.water.getUnlocalizedName());
	/**
	 * Lava keeps the default density of 1000 here; Forge gives it density 3000, light 15,
	 * viscosity 6000 and temperature 1300.
	 */
	public static final Fluid LAVA = new Fluid("lava").setBlock(Blocks.lava).setUnlocalizedName(Blocks.lava.getUnlocalizedName());

	static
	{
		registerFluid(WATER);
		registerFluid(LAVA);
	}

	public static boolean registerFluid(Fluid fluid)
	{
		if (fluidIDs.containsKey(fluid.getName()))
			return false;
		fluids.put(fluid.getName(), fluid);
		fluidIDs.put(fluid.getName(), ++maxID);
		fluidsById.put(maxID, fluid);
		return true;
	}

	public static Fluid getFluid(String fluidName)
	{
		return fluids.get(fluidName);
	}

	public static Fluid getFluid(int fluidID)
	{
		return fluidsById.get(fluidID);
	}

	public static String getFluidName(int fluidID)
	{
		Fluid fluid = getFluid(fluidID);
		return fluid != null ? fluid.getName() : null;
	}

	public static int getFluidID(String fluidName)
	{
		Integer id = fluidIDs.get(fluidName);
		return id == null ? -1 : id;
	}
}
