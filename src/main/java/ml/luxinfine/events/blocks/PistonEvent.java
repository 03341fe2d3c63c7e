/*
 * Describes piston movement on the server through one abstract base and two cancelable subclasses.
 * The base holds the piston's world, block position, stickiness and facing. PistonExtendedEvent
 * adds a set of affected locations, and PistonRetractEvent adds a single affected location. Each
 * subclass prints the shared fields plus its own through a pattern constant in toString, reading
 * them through the base getters.
 */
package ml.luxinfine.events.blocks;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

import java.util.Arrays;
import java.util.Set;

import ml.luxinfine._1685651623148.bf;
import ml.luxinfine._1685651623148.nu;
import ml.luxinfine.helper.utils.objects.Location;

import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

/**
 * Описывает работу поршня
 */
@Environment(TargetSide.SERVER)
public abstract class PistonEvent extends Event {

	public final World world;
	public final int pistonX;
	public final int pistonY;
	public final int pistonZ;

	public final boolean sticky;

	/**
	 * Facing as a Forge direction. Both toString methods print its enum name, so it must be
	 * non-null.
	 */
	public final ForgeDirection direction;

	public PistonEvent(World world, int pistonX, int pistonY, int pistonZ, boolean sticky, ForgeDirection direction) {
		this.world = world;
		this.pistonX = pistonX;
		this.pistonY = pistonY;
		this.pistonZ = pistonZ;
		this.sticky = sticky;
		this.direction = direction;
	}

	public World getWorld()
	{
		return world;
	}

	public int getPistonX()
	{
		return pistonX;
	}

	public int getPistonY()
	{
		return pistonY;
	}

	public int getPistonZ()
	{
		return pistonZ;
	}

	public boolean isSticky()
	{
		return sticky;
	}

	public ForgeDirection getDirection()
	{
		return direction;
	}

	/**
	 * Описывает выдвижение поршня
	 */
	@Cancelable
	@Environment(TargetSide.SERVER)
	public static final class PistonExtendedEvent extends PistonEvent {

		/**
		 * The constructor stores the caller's set by reference, so later changes to that set show
		 * up in getAffectedBlocks and toString.
		 */
		public final Set<Location> affectedBlocks;

		public PistonExtendedEvent(World world, int pistonX, int pistonY, int pistonZ, boolean sticky, ForgeDirection direction, Set<Location> affectedBlocks) {
			super(world, pistonX, pistonY, pistonZ, sticky, direction);
			this.affectedBlocks = affectedBlocks;
		}

		@Override
		public String toString() {
			// Each Location is mapped through toString into an array. Arrays.toString prints them
			// in the set's iteration order, and an empty set prints as [].
			return String.format(nu._i, getWorld().provider.dimensionId, getPistonX(), getPistonY(), getPistonZ(), isSticky(), getDirection().name(), Arrays.toString(affectedBlocks.stream().map(Location::toString).toArray()));
		}

		public Set<Location> getAffectedBlocks()
		{
			return affectedBlocks;
		}

	}

	/**
	 * Описывает сдвижение поршня
	 */
	@Cancelable
	@Environment(TargetSide.SERVER)
	public static final class PistonRetractEvent extends PistonEvent {

		/**
		 * A single location, unlike the extend event's set. toString calls its toString, so it
		 * must be non-null.
		 */
		public final Location affectedBlock;

		public PistonRetractEvent(World world, int pistonX, int pistonY, int pistonZ, boolean sticky, ForgeDirection direction, Location affectedBlock) {
			super(world, pistonX, pistonY, pistonZ, sticky, direction);
			this.affectedBlock = affectedBlock;
		}

		@Override
		public String toString() {
			return String.format(bf.transient_g, getWorld().provider.dimensionId, getPistonX(), getPistonY(), getPistonZ(), isSticky(), getDirection().name(), affectedBlock.toString());
		}

		public Location getAffectedBlock()
		{
			return affectedBlock;
		}

	}


}
