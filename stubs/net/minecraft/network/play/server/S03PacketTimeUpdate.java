// Stand-in for Minecraft 1.7.10: the world's total time and time of day sent to a client.
package net.minecraft.network.play.server;

import java.io.IOException;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.INetHandlerPlayClient;

public class S03PacketTimeUpdate extends Packet
{
	private long field_149369_a;
	private long field_149368_b;

	public S03PacketTimeUpdate()
	{
	}

	public S03PacketTimeUpdate(long totalTime, long worldTime, boolean doDaylightCycle)
	{
		this.field_149369_a = totalTime;
		this.field_149368_b = doDaylightCycle ? worldTime : -worldTime;
	}

	@Override
	public void readPacketData(PacketBuffer data) throws IOException
	{
		this.field_149369_a = data.readLong();
		this.field_149368_b = data.readLong();
	}

	@Override
	public void writePacketData(PacketBuffer data) throws IOException
	{
		data.writeLong(this.field_149369_a);
		data.writeLong(this.field_149368_b);
	}

	@Override
	public void processPacket(INetHandler handler)
	{
		((INetHandlerPlayClient) handler).handleTimeUpdate(this);
	}
}
