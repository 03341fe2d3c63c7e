// Stand-in for the IC2 API: a tile entity that takes part in the energy net.
package ic2.api.energy.tile;

public interface IEnergyTile {
}
