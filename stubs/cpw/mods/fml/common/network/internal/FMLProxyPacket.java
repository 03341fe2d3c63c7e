// Stand-in for FML: a mod channel's message as it goes out on a player's connection, its channel name and encoded payload.
package cpw.mods.fml.common.network.internal;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.Packet;

public class FMLProxyPacket extends Packet {
	private final String channel;
	private final ByteBuf payload;

	public FMLProxyPacket(ByteBuf payload, String channel) {
		this.channel = channel;
		this.payload = payload;
	}

	public String channel() {
		return channel;
	}

	public ByteBuf payload() {
		return payload;
	}
}
