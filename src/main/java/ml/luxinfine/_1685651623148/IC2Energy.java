/*
 * Thin server-side wrappers over the IC2 energy API: converts a power value to an energy tier and
 * posts the load or unload event that makes a tile join or leave the energy net.
 */
package ml.luxinfine._1685651623148;

import ic2.api.energy.EnergyNet;
import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergyTile;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.MinecraftForge;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.SERVER)
public final class IC2Energy
{
	public static int getTier(double power) {
		return EnergyNet.instance.getTierFromPower(power);
	}

	/**
	 * The tile must implement IEnergyTile, or the cast throws ClassCastException. Each loadTile
	 * should be matched by an unloadTile before the tile goes away.
	 */
	public static void unloadTile(TileEntity tile) {
		MinecraftForge.EVENT_BUS.post(new EnergyTileUnloadEvent((IEnergyTile) tile));
	}

	public static void loadTile(TileEntity tile) {
		MinecraftForge.EVENT_BUS.post(new EnergyTileLoadEvent((IEnergyTile) tile));
	}
}
