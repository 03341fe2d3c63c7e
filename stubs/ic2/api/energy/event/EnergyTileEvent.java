// Stand-in for the IC2 API: an event about an energy tile, in the tile's world.
package ic2.api.energy.event;

import ic2.api.energy.tile.IEnergyTile;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.event.world.WorldEvent;

public class EnergyTileEvent extends WorldEvent {
	public EnergyTileEvent(IEnergyTile energyTile1) {
		super(((TileEntity) energyTile1).getWorldObj());
		if (world == null) throw new NullPointerException("world is null");
	}
}
