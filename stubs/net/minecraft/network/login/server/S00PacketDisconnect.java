// Stand-in for Minecraft 1.7.10: the server refusing a login (the reason is not kept: nothing here reads it).
package net.minecraft.network.login.server;

import net.minecraft.network.Packet;
import net.minecraft.util.IChatComponent;

public class S00PacketDisconnect extends Packet
{
	public S00PacketDisconnect(IChatComponent reason)
	{
	}
}
