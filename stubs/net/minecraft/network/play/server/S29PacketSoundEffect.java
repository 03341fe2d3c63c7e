// Stand-in for Minecraft 1.7.10: a sound played at a position (the sound is not kept: nothing here reads it).
package net.minecraft.network.play.server;

import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;

public class S29PacketSoundEffect extends Packet
{
	public S29PacketSoundEffect()
	{
	}

	public S29PacketSoundEffect(String sound, double x, double y, double z, float volume, float pitch)
	{
	}

	@Override
	public void processPacket(INetHandler handler)
	{
		((INetHandlerPlayClient) handler).handleSoundEffect(this);
	}
}
