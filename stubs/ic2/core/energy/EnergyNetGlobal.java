// Stand-in for IC2: the energy net; a tier is the power of four above 8 EU/t that a power needs (32 EU/t = tier 1).
package ic2.core.energy;

import ic2.api.energy.IEnergyNet;

public final class EnergyNetGlobal implements IEnergyNet {
	@Override
	public int getTierFromPower(double power) {
		if (power <= 0) return 0;
		return (int) Math.ceil(Math.log(power / 8.0) / Math.log(4.0));
	}
}
