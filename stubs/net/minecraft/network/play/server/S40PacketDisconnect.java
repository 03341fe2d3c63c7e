// Stand-in for Minecraft 1.7.10: the server closing a play connection, with the reason.
package net.minecraft.network.play.server;

import java.io.IOException;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.util.IChatComponent;

public class S40PacketDisconnect extends Packet
{
	private IChatComponent field_149167_a;

	public S40PacketDisconnect()
	{
	}

	public S40PacketDisconnect(IChatComponent reason)
	{
		this.field_149167_a = reason;
	}

	@Override
	public void readPacketData(PacketBuffer data) throws IOException
	{
		this.field_149167_a = IChatComponent.Serializer.func_150699_a(data.readStringFromBuffer(32767));
	}

	@Override
	public void writePacketData(PacketBuffer data) throws IOException
	{
		data.writeStringToBuffer(IChatComponent.Serializer.func_150696_a(this.field_149167_a));
	}

	@Override
	public void processPacket(INetHandler handler)
	{
		((INetHandlerPlayClient) handler).handleDisconnect(this);
	}
}
