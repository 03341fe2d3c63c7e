// Stand-in for Minecraft 1.7.10: the world's time sent to a client (not kept: nothing here reads it).
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public class S03PacketTimeUpdate extends Packet
{
	public S03PacketTimeUpdate(long totalTime, long worldTime, boolean doDaylightCycle)
	{
	}
}
