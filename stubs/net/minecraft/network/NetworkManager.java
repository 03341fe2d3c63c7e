// Stand-in for Minecraft 1.7.10: one connection; the netty handler that receives packets for its net handler and writes outbound packets to the channel (queued until the channel is active).
package net.minecraft.network;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.util.concurrent.GenericFutureListener;
import java.net.SocketAddress;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.IChatComponent;

public class NetworkManager extends SimpleChannelInboundHandler
{
	private final Queue<Object[]> outboundPacketsQueue = new ConcurrentLinkedQueue<Object[]>();
	private Channel channel;
	private SocketAddress socketAddress;
	private INetHandler netHandler;
	private boolean disconnected;

	public NetworkManager(boolean clientSide)
	{
	}

	@Override
	public void channelActive(ChannelHandlerContext ctx) throws Exception
	{
		super.channelActive(ctx);
		this.channel = ctx.channel();
		this.socketAddress = this.channel.remoteAddress();
		this.flushOutboundQueue();
	}

	@Override
	public void channelInactive(ChannelHandlerContext ctx)
	{
		this.closeChannel(new ChatComponentTranslation("disconnect.endOfStream"));
	}

	@Override
	public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause)
	{
		this.closeChannel(new ChatComponentTranslation("disconnect.genericReason", "Internal Exception: " + cause));
	}

	@Override
	protected void channelRead0(ChannelHandlerContext ctx, Object packet)
	{
		// Every packet is handled at once on the netty thread here. The game handles only priority
		// packets there and queues the rest for the server thread.
		if (this.channel.isOpen() && this.netHandler != null)
			((Packet) packet).processPacket(this.netHandler);
	}

	public void setNetHandler(INetHandler handler)
	{
		this.netHandler = handler;
	}

	public void scheduleOutboundPacket(Packet packet, GenericFutureListener... listeners)
	{
		if (this.channel != null && this.channel.isOpen())
		{
			this.flushOutboundQueue();
			this.dispatchPacket(packet, listeners);
		}
		else
			this.outboundPacketsQueue.add(new Object[] {packet, listeners});
	}

	private void dispatchPacket(Packet packet, GenericFutureListener[] listeners)
	{
		ChannelFuture future = this.channel.writeAndFlush(packet);
		if (listeners != null && listeners.length > 0)
			future.addListeners(listeners);
		future.addListener(ChannelFutureListener.FIRE_EXCEPTION_ON_FAILURE);
	}

	private void flushOutboundQueue()
	{
		if (this.channel != null && this.channel.isOpen())
		{
			Object[] entry;
			while ((entry = this.outboundPacketsQueue.poll()) != null)
				this.dispatchPacket((Packet) entry[0], (GenericFutureListener[]) entry[1]);
		}
	}

	public SocketAddress getSocketAddress()
	{
		return this.socketAddress;
	}

	public void closeChannel(IChatComponent reason)
	{
		if (this.channel != null && this.channel.isOpen())
			this.channel.close();
		// This stub calls onDisconnect straight away on the closing thread, and only once. The
		// game stores the reason and reports it later from the server thread's packet processing.
		if (!this.disconnected && this.netHandler != null)
		{
			this.disconnected = true;
			this.netHandler.onDisconnect(reason);
		}
	}

	public INetHandler getNetHandler()
	{
		return this.netHandler;
	}

	public void disableAutoRead()
	{
		if (this.channel != null)
			this.channel.config().setAutoRead(false);
	}

	public Channel channel()
	{
		return this.channel;
	}
}
