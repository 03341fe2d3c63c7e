// Stand-in for the IC2 API: where IC2 publishes its energy net.
package ic2.api.energy;

import ic2.core.energy.EnergyNetGlobal;

public final class EnergyNet {
	public static IEnergyNet instance = new EnergyNetGlobal();
}
