// Stand-in for Minecraft 1.7.10: one slot's contents of a window sent to a player.
package net.minecraft.network.play.server;

import java.io.IOException;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.item.ItemStack;

public class S2FPacketSetSlot extends Packet
{
	private int field_149179_a;
	private int field_149177_b;
	private ItemStack field_149178_c;

	public S2FPacketSetSlot()
	{
	}

	public S2FPacketSetSlot(int windowId, int slot, ItemStack stack)
	{
		this.field_149179_a = windowId;
		this.field_149177_b = slot;
		this.field_149178_c = stack == null ? null : stack.copy();
	}

	@Override
	public void processPacket(INetHandler handler)
	{
		((INetHandlerPlayClient) handler).handleSetSlot(this);
	}

	@Override
	public void readPacketData(PacketBuffer data) throws IOException
	{
		this.field_149179_a = data.readByte();
		this.field_149177_b = data.readShort();
		this.field_149178_c = data.readItemStackFromBuffer();
	}

	@Override
	public void writePacketData(PacketBuffer data) throws IOException
	{
		data.writeByte(this.field_149179_a);
		data.writeShort(this.field_149177_b);
		data.writeItemStackToBuffer(this.field_149178_c);
	}
}
