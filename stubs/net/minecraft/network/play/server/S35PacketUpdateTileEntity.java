// Stand-in for Minecraft 1.7.10: a tile entity's data sent to clients (position, action, NBT).
package net.minecraft.network.play.server;

import java.io.IOException;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.nbt.NBTTagCompound;

public class S35PacketUpdateTileEntity extends Packet
{
	private int field_148863_a;
	private int field_148861_b;
	private int field_148862_c;
	private int field_148859_d;
	private NBTTagCompound field_148860_e;

	public S35PacketUpdateTileEntity()
	{
	}

	public S35PacketUpdateTileEntity(int x, int y, int z, int action, NBTTagCompound data)
	{
		this.field_148863_a = x;
		this.field_148861_b = y;
		this.field_148862_c = z;
		this.field_148859_d = action;
		this.field_148860_e = data;
	}

	@Override
	public void readPacketData(PacketBuffer data) throws IOException
	{
		this.field_148863_a = data.readInt();
		this.field_148861_b = data.readShort();
		this.field_148862_c = data.readInt();
		this.field_148859_d = data.readUnsignedByte();
		this.field_148860_e = data.readNBTTagCompoundFromBuffer();
	}

	@Override
	public void writePacketData(PacketBuffer data) throws IOException
	{
		data.writeInt(this.field_148863_a);
		data.writeShort(this.field_148861_b);
		data.writeInt(this.field_148862_c);
		data.writeByte((byte) this.field_148859_d);
		data.writeNBTTagCompoundToBuffer(this.field_148860_e);
	}

	@Override
	public void processPacket(INetHandler handler)
	{
		((INetHandlerPlayClient) handler).handleUpdateTileEntity(this);
	}

	public NBTTagCompound func_148857_g()
	{
		return this.field_148860_e;
	}
}
