/*
 * Records one step of fluid spreading as a cancelable server-side event. It carries the world, the
 * fluid block and its metadata, and the block coordinates the fluid moves from and to. All of
 * these are stored once in public final fields with matching getters.
 */
package ml.luxinfine.events.blocks;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

import ml.luxinfine._1685651623148.gg;
import ml.luxinfine._1685651623148.qkp;

import net.minecraft.block.Block;
import net.minecraft.world.World;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

/**
 * Описывает движение жидкости
 */
@Cancelable
@Environment(TargetSide.SERVER)
public final class LiquidFlowEvent extends Event {

	public final World world;

	public final Block fluidBlock;

	public final int fromX;
	public final int fromY;
	public final int fromZ;
	public final int toX;
	public final int toY;
	public final int toZ;

	/**
	 * Metadata carried with the flow; toString joins it to the block's registry name with a
	 * separator constant.
	 */
	public final int fluidMeta;

	public LiquidFlowEvent(World world, Block fluidBlock, int fromX, int fromY, int fromZ, int toX, int toY, int toZ, int fluidMeta) {
		this.world = world;
		this.fluidBlock = fluidBlock;
		this.fromX = fromX;
		this.fromY = fromY;
		this.fromZ = fromZ;
		this.toX = toX;
		this.toY = toY;
		this.toZ = toZ;
		this.fluidMeta = fluidMeta;
	}

	@Override
	public String toString() {
		// The output lists the dimension id, the three source coordinates, the three target
		// coordinates, then the block name and meta. world and fluidBlock must be non-null for
		// this to format.
		return String.format(qkp._w, world.provider.dimensionId, fromX, fromY, fromZ, toX, toY, toZ, fluidBlock.delegate.name()+gg.native_y+fluidMeta);
	}

	public World getWorld()
	{
		return world;
	}

	public Block getFluidBlock()
	{
		return fluidBlock;
	}

	public int getFromX()
	{
		return fromX;
	}

	public int getFromY()
	{
		return fromY;
	}

	public int getFromZ()
	{
		return fromZ;
	}

	public int getToX()
	{
		return toX;
	}

	public int getToY()
	{
		return toY;
	}

	public int getToZ()
	{
		return toZ;
	}

	public int getFluidMeta()
	{
		return fluidMeta;
	}

}
