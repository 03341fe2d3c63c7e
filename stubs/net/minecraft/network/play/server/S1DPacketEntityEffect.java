// Stand-in for Minecraft 1.7.10: tells a client that an entity has a potion effect.
package net.minecraft.network.play.server;

import java.io.IOException;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.potion.PotionEffect;

public class S1DPacketEntityEffect extends Packet
{
	private int field_149434_a;
	private byte field_149432_b;
	private byte field_149433_c;
	private short field_149431_d;

	public S1DPacketEntityEffect()
	{
	}

	public S1DPacketEntityEffect(int entityId, PotionEffect effect)
	{
		this.field_149434_a = entityId;
		this.field_149432_b = (byte) (effect.getPotionID() & 255);
		this.field_149433_c = (byte) (effect.getAmplifier() & 255);
		this.field_149431_d = (short) Math.min(effect.getDuration(), 32767);
	}

	@Override
	public void readPacketData(PacketBuffer data) throws IOException
	{
		this.field_149434_a = data.readInt();
		this.field_149432_b = data.readByte();
		this.field_149433_c = data.readByte();
		this.field_149431_d = data.readShort();
	}

	@Override
	public void writePacketData(PacketBuffer data) throws IOException
	{
		data.writeInt(this.field_149434_a);
		data.writeByte(this.field_149432_b);
		data.writeByte(this.field_149433_c);
		data.writeShort(this.field_149431_d);
	}

	@Override
	public void processPacket(INetHandler handler)
	{
		((INetHandlerPlayClient) handler).handleEntityEffect(this);
	}
}
