// Stand-in for Minecraft 1.7.10: an NBT tag holding one byte.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagByte extends NBTBase.NBTPrimitive
{
	private byte data;

	public NBTTagByte(byte data)
	{
		this.data = data;
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeByte(this.data);
	}

	@Override
	void func_152446_a(DataInput in, int depth, NBTSizeTracker tracker) throws IOException
	{
		tracker.func_152450_a(72L);
		this.data = in.readByte();
	}

	@Override
	public byte getId()
	{
		return 1;
	}

	@Override
	public String toString()
	{
		return "" + this.data + "b";
	}

	@Override
	public NBTBase copy()
	{
		return new NBTTagByte(this.data);
	}

	@Override
	public boolean equals(Object other)
	{
		return super.equals(other) && this.data == ((NBTTagByte) other).data;
	}

	@Override
	public int hashCode()
	{
		return super.hashCode() ^ this.data;
	}

	@Override
	Number value()
	{
		return this.data;
	}
}
