// Stand-in for Minecraft 1.7.10: a window's progress value sent to a player.
package net.minecraft.network.play.server;

import java.io.IOException;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.INetHandlerPlayClient;

public class S31PacketWindowProperty extends Packet
{
	private int field_149186_a;
	private int field_149184_b;
	private int field_149185_c;

	public S31PacketWindowProperty()
	{
	}

	public S31PacketWindowProperty(int windowId, int property, int value)
	{
		this.field_149186_a = windowId;
		this.field_149184_b = property;
		this.field_149185_c = value;
	}

	@Override
	public void processPacket(INetHandler handler)
	{
		((INetHandlerPlayClient) handler).handleWindowProperty(this);
	}

	@Override
	public void readPacketData(PacketBuffer data) throws IOException
	{
		this.field_149186_a = data.readUnsignedByte();
		this.field_149184_b = data.readShort();
		this.field_149185_c = data.readShort();
	}

	@Override
	public void writePacketData(PacketBuffer data) throws IOException
	{
		data.writeByte(this.field_149186_a);
		data.writeShort(this.field_149184_b);
		data.writeShort(this.field_149185_c);
	}
}
