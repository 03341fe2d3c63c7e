// Stand-in for the IC2 API: posted on the Forge bus when an energy tile is removed from the net.
package ic2.api.energy.event;

import ic2.api.energy.tile.IEnergyTile;

public class EnergyTileUnloadEvent extends EnergyTileEvent {
	public EnergyTileUnloadEvent(IEnergyTile energyTile1) {
		super(energyTile1);
	}
}
