// Stand-in for Forge 1.7.10: a fluid type (name, block, icons, colour, physical properties).
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;

public class Fluid
{
	protected final String fluidName;
	protected String unlocalizedName;
	protected IIcon stillIcon;
	protected int density = 1000;
	protected Block block = null;

	public Fluid(String fluidName)
	{
		this.fluidName = fluidName.toLowerCase();
		this.unlocalizedName = fluidName;
	}

	public Fluid setUnlocalizedName(String name)
	{
		this.unlocalizedName = name;
		return this;
	}

	/**
	 * A second, different block is silently ignored; Forge also keeps the first block but logs a
	 * warning, or throws when configured to.
	 */
	public Fluid setBlock(Block block)
	{
		if (this.block == null || this.block == block)
			this.block = block;
		return this;
	}

	public final String getName()
	{
		return this.fluidName;
	}

	public final int getID()
	{
		return FluidRegistry.getFluidID(this.fluidName);
	}

	public final Block getBlock()
	{
		return this.block;
	}

	public String getLocalizedName()
	{
		String s = this.getUnlocalizedName();
		return s == null ? "" : StatCollector.translateToLocal(s);
	}

	public String getUnlocalizedName()
	{
		return "fluid." + this.unlocalizedName;
	}

	public final int getDensity()
	{
		return this.density;
	}

	public int getColor()
	{
		return 0xFFFFFF;
	}

	public IIcon getIcon()
	{
		return this.getStillIcon();
	}

	public IIcon getStillIcon()
	{
		return this.stillIcon;
	}
}
