// Stand-in for FML: network connection events fired on the FML bus.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.network.NetworkManager;

public class FMLNetworkEvent extends Event {
	public final NetworkManager manager;

	public FMLNetworkEvent(NetworkManager manager) {
		this.manager = manager;
	}

	public static class ServerConnectionFromClientEvent extends FMLNetworkEvent {
		public ServerConnectionFromClientEvent(NetworkManager manager, boolean isLocal) {
			super(manager);
		}
	}
}
