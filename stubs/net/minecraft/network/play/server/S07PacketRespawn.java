// Stand-in for Minecraft 1.7.10: tells a player's client that it now is in another dimension (the dimension and settings are not kept: nothing here reads them).
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.WorldSettings;
import net.minecraft.world.WorldType;

public class S07PacketRespawn extends Packet
{
	public S07PacketRespawn(int dimension, EnumDifficulty difficulty, WorldType worldType, WorldSettings.GameType gameType)
	{
	}
}
