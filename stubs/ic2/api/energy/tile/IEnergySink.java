// Stand-in for the IC2 API: a tile that takes EU from the net.
package ic2.api.energy.tile;

import net.minecraftforge.common.util.ForgeDirection;

/**
 * In the IC2 API this extends IEnergyAcceptor, which adds acceptsEnergyFrom; this stub skips that
 * level.
 */
public interface IEnergySink extends IEnergyTile {
	double getDemandedEnergy();

	int getSinkTier();

	double injectEnergy(ForgeDirection directionFrom, double amount, double voltage);
}
