// Stand-in for Minecraft 1.7.10: block materials (solidity, liquidity, burning, piston mobility).
package net.minecraft.block.material;

public class Material
{
	public static final Material air = new Material(false, false, false, true, 0);
	public static final Material ground = new Material(true, false, false, false, 0);
	public static final Material rock = new Material(true, false, false, false, 0);
	public static final Material iron = new Material(true, false, false, false, 0);
	public static final Material water = new Material(false, true, false, true, 1);
	public static final Material lava = new Material(false, true, false, true, 1);
	public static final Material fire = new Material(false, false, false, true, 1);
	public static final Material snow = new Material(false, false, false, true, 1);
	public static final Material wood = new Material(true, false, true, false, 0);
	public static final Material tnt = new Material(true, false, true, false, 0);
	public static final Material craftedSnow = new Material(true, false, false, false, 0);
	public static final Material circuits = new Material(false, false, false, false, 1);
	public static final Material piston = new Material(true, false, false, false, 2);
	private final boolean solid;
	private final boolean liquid;
	private final boolean canBurn;
	private final boolean replaceable;
	private final int mobilityFlag;

	/**
	 * Private in this stub, so no new materials can be created; Minecraft's constructor is public,
	 * takes a map colour and sets the other properties through setter methods.
	 */
	private Material(boolean solid, boolean liquid, boolean canBurn, boolean replaceable, int mobilityFlag)
	{
		this.solid = solid;
		this.liquid = liquid;
		this.canBurn = canBurn;
		this.replaceable = replaceable;
		this.mobilityFlag = mobilityFlag;
	}

	public boolean isLiquid()
	{
		return this.liquid;
	}

	public boolean isSolid()
	{
		return this.solid;
	}

	public boolean getCanBurn()
	{
		return this.canBurn;
	}

	public boolean isReplaceable()
	{
		return this.replaceable;
	}

	public int getMaterialMobility()
	{
		return this.mobilityFlag;
	}
}
