// Stand-in for Minecraft 1.7.10: a sound played at a position (the sound is not kept: nothing here reads it).
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public class S29PacketSoundEffect extends Packet
{
	public S29PacketSoundEffect(String sound, double x, double y, double z, float volume, float pitch)
	{
	}
}
