// Stand-in for the IC2 API: posted on the Forge bus when an energy tile is added to the net.
package ic2.api.energy.event;

import ic2.api.energy.tile.IEnergyTile;

public class EnergyTileLoadEvent extends EnergyTileEvent {
	public EnergyTileLoadEvent(IEnergyTile energyTile1) {
		super(energyTile1);
	}
}
