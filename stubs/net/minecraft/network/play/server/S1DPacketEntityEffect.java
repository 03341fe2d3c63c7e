// Stand-in for Minecraft 1.7.10: tells a client that an entity has a potion effect (the effect is not kept: nothing here reads it).
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.potion.PotionEffect;

public class S1DPacketEntityEffect extends Packet
{
	public S1DPacketEntityEffect(int entityId, PotionEffect effect)
	{
	}
}
