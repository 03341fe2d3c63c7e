// Stand-in for the IC2 API: where IC2 publishes its electric item manager.
package ic2.api.item;

import ic2.core.item.GatewayElectricItemManager;

public final class ElectricItem {
	public static IElectricItemManager manager = new GatewayElectricItemManager();
}
