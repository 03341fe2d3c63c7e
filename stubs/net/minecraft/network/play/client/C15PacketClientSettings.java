// Stand-in for Minecraft 1.7.10: the client's settings sent to the server (only the language and chat visibility are kept: nothing here reads the others).
package net.minecraft.network.play.client;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.INetHandler;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.Packet;
import net.minecraft.world.EnumDifficulty;

public class C15PacketClientSettings extends Packet
{
	private String field_149530_a;
	private EntityPlayer.EnumChatVisibility field_149529_c;

	public C15PacketClientSettings(String lang, int view, EntityPlayer.EnumChatVisibility chat, boolean colors, EnumDifficulty difficulty, boolean cape)
	{
		this.field_149530_a = lang;
		this.field_149529_c = chat;
	}

	@Override
	public void processPacket(INetHandler handler)
	{
		((NetHandlerPlayServer) handler).processClientSettings(this);
	}

	public String func_149524_c()
	{
		return this.field_149530_a;
	}

	public EntityPlayer.EnumChatVisibility func_149523_e()
	{
		return this.field_149529_c;
	}
}
