// Stand-in for FML: the handshake handler of one connection, kept as a channel attribute.
package cpw.mods.fml.common.network.handshake;

import io.netty.util.AttributeKey;
import net.minecraft.network.NetworkManager;

public class NetworkDispatcher {
	public static final AttributeKey<NetworkDispatcher> FML_DISPATCHER = new AttributeKey<>("fml:dispatcher");
	public final NetworkManager manager;

	public NetworkDispatcher(NetworkManager manager) {
		this.manager = manager;
	}
}
