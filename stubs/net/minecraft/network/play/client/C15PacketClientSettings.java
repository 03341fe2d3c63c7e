// Stand-in for Minecraft 1.7.10: the client's settings (language, view distance, chat, difficulty, cape) sent to the server.
package net.minecraft.network.play.client;

import java.io.IOException;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.INetHandler;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.Packet;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.EnumDifficulty;

public class C15PacketClientSettings extends Packet
{
	private String field_149530_a;
	private int field_149528_b;
	private EntityPlayer.EnumChatVisibility field_149529_c;
	private boolean field_149526_d;
	private EnumDifficulty field_149527_e;
	private boolean field_149525_f;

	public C15PacketClientSettings()
	{
	}

	public C15PacketClientSettings(String lang, int view, EntityPlayer.EnumChatVisibility chat, boolean colors, EnumDifficulty difficulty, boolean cape)
	{
		this.field_149530_a = lang;
		this.field_149528_b = view;
		this.field_149529_c = chat;
		this.field_149526_d = colors;
		this.field_149527_e = difficulty;
		this.field_149525_f = cape;
	}

	@Override
	public void readPacketData(PacketBuffer data) throws IOException
	{
		this.field_149530_a = data.readStringFromBuffer(7);
		this.field_149528_b = data.readByte();
		this.field_149529_c = EntityPlayer.EnumChatVisibility.values()[data.readByte()];
		this.field_149526_d = data.readBoolean();
		this.field_149527_e = EnumDifficulty.getDifficultyEnum(data.readByte());
		this.field_149525_f = data.readBoolean();
	}

	@Override
	public void writePacketData(PacketBuffer data) throws IOException
	{
		data.writeStringToBuffer(this.field_149530_a);
		data.writeByte(this.field_149528_b);
		data.writeByte(this.field_149529_c.ordinal());
		data.writeBoolean(this.field_149526_d);
		data.writeByte(this.field_149527_e.getDifficultyId());
		data.writeBoolean(this.field_149525_f);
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
