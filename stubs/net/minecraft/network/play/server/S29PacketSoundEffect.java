// Stand-in for Minecraft 1.7.10: a sound played at a position (coordinates sent as eighths of a block).
package net.minecraft.network.play.server;

import java.io.IOException;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.INetHandlerPlayClient;

public class S29PacketSoundEffect extends Packet
{
	private String field_149219_a;
	private int field_149217_b;
	private int field_149218_c = Integer.MAX_VALUE;
	private int field_149215_d;
	private float field_149216_e;
	private int field_149214_f;

	public S29PacketSoundEffect()
	{
	}

	public S29PacketSoundEffect(String sound, double x, double y, double z, float volume, float pitch)
	{
		this.field_149219_a = sound;
		this.field_149217_b = (int) (x * 8.0D);
		this.field_149218_c = (int) (y * 8.0D);
		this.field_149215_d = (int) (z * 8.0D);
		this.field_149216_e = volume;
		this.field_149214_f = (int) (pitch * 63.0F);
		if (this.field_149214_f < 0)
			this.field_149214_f = 0;
		if (this.field_149214_f > 255)
			this.field_149214_f = 255;
	}

	@Override
	public void readPacketData(PacketBuffer data) throws IOException
	{
		this.field_149219_a = data.readStringFromBuffer(256);
		this.field_149217_b = data.readInt();
		this.field_149218_c = data.readInt();
		this.field_149215_d = data.readInt();
		this.field_149216_e = data.readFloat();
		this.field_149214_f = data.readUnsignedByte();
	}

	@Override
	public void writePacketData(PacketBuffer data) throws IOException
	{
		data.writeStringToBuffer(this.field_149219_a);
		data.writeInt(this.field_149217_b);
		data.writeInt(this.field_149218_c);
		data.writeInt(this.field_149215_d);
		data.writeFloat(this.field_149216_e);
		data.writeByte(this.field_149214_f);
	}

	@Override
	public void processPacket(INetHandler handler)
	{
		((INetHandlerPlayClient) handler).handleSoundEffect(this);
	}
}
