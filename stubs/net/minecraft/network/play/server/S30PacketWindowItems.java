// Stand-in for Minecraft 1.7.10: all slot contents of a window sent to a player (not kept: nothing here reads them).
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import java.util.List;

public class S30PacketWindowItems extends Packet
{
	public S30PacketWindowItems(int windowId, List stacks)
	{
	}
}
