// Stand-in for Minecraft 1.7.10: a network packet; one the server receives calls its handler (those it sends would be handled on a client, which this server has not).
package net.minecraft.network;

public abstract class Packet
{
	public void processPacket(INetHandler handler)
	{
	}
}
