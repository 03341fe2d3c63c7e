// Stand-in for the IC2 API: the energy net's services.
package ic2.api.energy;

public interface IEnergyNet {
	int getTierFromPower(double power);
}
