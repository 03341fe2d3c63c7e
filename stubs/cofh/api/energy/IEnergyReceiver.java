// Stand-in for the CoFH API: a tile that takes RF.
package cofh.api.energy;

import net.minecraftforge.common.util.ForgeDirection;

public interface IEnergyReceiver extends IEnergyConnection {
	int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate);

	int getEnergyStored(ForgeDirection from);

	int getMaxEnergyStored(ForgeDirection from);
}
