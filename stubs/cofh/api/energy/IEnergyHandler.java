// Stand-in for the CoFH API: a tile that both takes and gives RF.
package cofh.api.energy;

public interface IEnergyHandler extends IEnergyProvider, IEnergyReceiver {
}
