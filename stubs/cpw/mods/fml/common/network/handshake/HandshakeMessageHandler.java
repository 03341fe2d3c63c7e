// Stand-in for FML: the handler of the handshake messages a client sends over its connection.
package cpw.mods.fml.common.network.handshake;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

public class HandshakeMessageHandler extends SimpleChannelInboundHandler<FMLHandshakeMessage> {
	@Override
	protected void channelRead0(ChannelHandlerContext ctx, FMLHandshakeMessage msg) {
	}
}
