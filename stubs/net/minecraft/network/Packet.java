// Stand-in for Minecraft 1.7.10: a network packet that calls its handler.
package net.minecraft.network;

public abstract class Packet
{
	public abstract void processPacket(INetHandler handler);
}
