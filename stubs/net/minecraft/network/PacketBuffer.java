// Stand-in for Minecraft 1.7.10: wraps a ByteBuf with NBT compound helpers; of the ByteBuf API it has only the short, int and byte array reads and writes used here, done by the wrapped buffer.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import java.io.IOException;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTSizeTracker;
import net.minecraft.nbt.NBTTagCompound;

public class PacketBuffer
{
	private final ByteBuf field_150794_a;

	public PacketBuffer(ByteBuf buffer)
	{
		this.field_150794_a = buffer;
	}

	public void writeNBTTagCompoundToBuffer(NBTTagCompound tag) throws IOException
	{
		if (tag == null)
			this.writeShort(-1);
		else
		{
			byte[] bytes = CompressedStreamTools.compress(tag);
			this.writeShort((short) bytes.length);
			this.writeBytes(bytes);
		}
	}

	public NBTTagCompound readNBTTagCompoundFromBuffer() throws IOException
	{
		short length = this.readShort();
		if (length < 0)
			return null;
		byte[] bytes = new byte[length];
		this.readBytes(bytes);
		return CompressedStreamTools.func_152457_a(bytes, new NBTSizeTracker(2097152L));
	}

	public short readShort() { return this.field_150794_a.readShort(); }
	public int readInt() { return this.field_150794_a.readInt(); }
	public ByteBuf readBytes(byte[] p0) { return this.field_150794_a.readBytes(p0); }
	public ByteBuf writeShort(int p0) { return this.field_150794_a.writeShort(p0); }
	public ByteBuf writeInt(int p0) { return this.field_150794_a.writeInt(p0); }
	public ByteBuf writeBytes(byte[] p0) { return this.field_150794_a.writeBytes(p0); }
}
