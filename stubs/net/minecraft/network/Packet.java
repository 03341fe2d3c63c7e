// Stand-in for Minecraft 1.7.10: a network packet that writes and reads itself and calls its handler.
package net.minecraft.network;

import java.io.IOException;

public abstract class Packet
{
	public abstract void readPacketData(PacketBuffer data) throws IOException;

	public abstract void writePacketData(PacketBuffer data) throws IOException;

	public abstract void processPacket(INetHandler handler);
}
