// Stand-in for Minecraft 1.7.10: the server refusing a login, with the reason.
package net.minecraft.network.login.server;

import java.io.IOException;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.login.INetHandlerLoginClient;
import net.minecraft.util.IChatComponent;

public class S00PacketDisconnect extends Packet
{
	private IChatComponent field_149603_a;

	public S00PacketDisconnect()
	{
	}

	public S00PacketDisconnect(IChatComponent reason)
	{
		this.field_149603_a = reason;
	}

	@Override
	public void readPacketData(PacketBuffer data) throws IOException
	{
		this.field_149603_a = IChatComponent.Serializer.func_150699_a(data.readStringFromBuffer(32767));
	}

	@Override
	public void writePacketData(PacketBuffer data) throws IOException
	{
		data.writeStringToBuffer(IChatComponent.Serializer.func_150696_a(this.field_149603_a));
	}

	@Override
	public void processPacket(INetHandler handler)
	{
		((INetHandlerLoginClient) handler).handleDisconnect(this);
	}
}
