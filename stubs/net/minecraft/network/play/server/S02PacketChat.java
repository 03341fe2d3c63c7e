// Stand-in for Minecraft 1.7.10: a chat message sent to a player.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.util.IChatComponent;

public class S02PacketChat extends Packet
{
	public IChatComponent field_148919_a;
	private boolean field_148918_b;

	public S02PacketChat(IChatComponent component)
	{
		this(component, true);
	}

	/** @param system a system message, which players who show only system chat still see */
	public S02PacketChat(IChatComponent component, boolean system)
	{
		this.field_148919_a = component;
		this.field_148918_b = system;
	}

	public boolean func_148916_d()
	{
		return this.field_148918_b;
	}
}
