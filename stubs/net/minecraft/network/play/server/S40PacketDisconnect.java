// Stand-in for Minecraft 1.7.10: the server closing a play connection (the reason is not kept: nothing here reads it).
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.util.IChatComponent;

public class S40PacketDisconnect extends Packet
{
	public S40PacketDisconnect(IChatComponent reason)
	{
	}
}
