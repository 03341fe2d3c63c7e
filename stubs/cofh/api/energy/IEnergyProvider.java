// Stand-in for the CoFH API: a tile that gives RF.
package cofh.api.energy;

import net.minecraftforge.common.util.ForgeDirection;

public interface IEnergyProvider extends IEnergyConnection {
	int extractEnergy(ForgeDirection from, int maxExtract, boolean simulate);

	int getEnergyStored(ForgeDirection from);
}
