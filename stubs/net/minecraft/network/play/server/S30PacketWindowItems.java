// Stand-in for Minecraft 1.7.10: all slot contents of a window sent to a player.
package net.minecraft.network.play.server;

import java.io.IOException;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.INetHandlerPlayClient;
import java.util.List;
import net.minecraft.item.ItemStack;

public class S30PacketWindowItems extends Packet
{
	private int field_148914_a;
	private ItemStack[] field_148913_b;

	public S30PacketWindowItems()
	{
	}

	public S30PacketWindowItems(int windowId, List stacks)
	{
		this.field_148914_a = windowId;
		this.field_148913_b = new ItemStack[stacks.size()];
		for (int i = 0; i < this.field_148913_b.length; i++)
		{
			ItemStack stack = (ItemStack) stacks.get(i);
			this.field_148913_b[i] = stack == null ? null : stack.copy();
		}
	}

	@Override
	public void readPacketData(PacketBuffer data) throws IOException
	{
		this.field_148914_a = data.readUnsignedByte();
		this.field_148913_b = new ItemStack[data.readShort()];
		for (int i = 0; i < this.field_148913_b.length; i++)
			this.field_148913_b[i] = data.readItemStackFromBuffer();
	}

	@Override
	public void writePacketData(PacketBuffer data) throws IOException
	{
		data.writeByte(this.field_148914_a);
		data.writeShort(this.field_148913_b.length);
		for (ItemStack stack : this.field_148913_b)
			data.writeItemStackToBuffer(stack);
	}

	@Override
	public void processPacket(INetHandler handler)
	{
		((INetHandlerPlayClient) handler).handleWindowItems(this);
	}
}
