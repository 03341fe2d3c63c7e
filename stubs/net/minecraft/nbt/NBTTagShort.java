// Stand-in for Minecraft 1.7.10: an NBT tag holding one short.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagShort extends NBTBase.NBTPrimitive
{
	private short data;

	public NBTTagShort(short data)
	{
		this.data = data;
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeShort(this.data);
	}

	@Override
	void func_152446_a(DataInput in, int depth, NBTSizeTracker tracker) throws IOException
	{
		tracker.func_152450_a(80L);
		this.data = in.readShort();
	}

	@Override
	public byte getId()
	{
		return 2;
	}

	@Override
	public String toString()
	{
		return "" + this.data + "s";
	}

	@Override
	public NBTBase copy()
	{
		return new NBTTagShort(this.data);
	}

	@Override
	public boolean equals(Object other)
	{
		return super.equals(other) && this.data == ((NBTTagShort) other).data;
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
