// Stand-in for the IC2 API: a tile that offers EU to the net.
package ic2.api.energy.tile;

/**
 * IC2's IEnergySource declares getOfferedEnergy, drawEnergy and getSourceTier; this stub declares
 * none.
 */
public interface IEnergySource extends IEnergyTile {
}
