// Stand-in for the CoFH API: a tile that RF conduits may connect to.
package cofh.api.energy;

import net.minecraftforge.common.util.ForgeDirection;

public interface IEnergyConnection {
	boolean canConnectEnergy(ForgeDirection from);
}
