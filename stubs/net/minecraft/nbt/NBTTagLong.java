// Stand-in for Minecraft 1.7.10: an NBT tag holding one long.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagLong extends NBTBase.NBTPrimitive
{
	private long data;

	public NBTTagLong(long data)
	{
		this.data = data;
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeLong(this.data);
	}

	@Override
	void func_152446_a(DataInput in, int depth, NBTSizeTracker tracker) throws IOException
	{
		tracker.func_152450_a(128L);
		this.data = in.readLong();
	}

	@Override
	public byte getId()
	{
		return 4;
	}

	@Override
	public String toString()
	{
		return "" + this.data + "L";
	}

	@Override
	public NBTBase copy()
	{
		return new NBTTagLong(this.data);
	}

	@Override
	public boolean equals(Object other)
	{
		return super.equals(other) && this.data == ((NBTTagLong) other).data;
	}

	@Override
	public int hashCode()
	{
		return super.hashCode() ^ (int) (this.data ^ this.data >>> 32);
	}

	@Override
	Number value()
	{
		return this.data;
	}
}
