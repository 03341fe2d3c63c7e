// Stand-in for Minecraft 1.7.10: an NBT tag holding one int.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagInt extends NBTBase.NBTPrimitive
{
	private int data;

	public NBTTagInt(int data)
	{
		this.data = data;
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeInt(this.data);
	}

	@Override
	void func_152446_a(DataInput in, int depth, NBTSizeTracker tracker) throws IOException
	{
		tracker.func_152450_a(96L);
		this.data = in.readInt();
	}

	@Override
	public byte getId()
	{
		return 3;
	}

	@Override
	public String toString()
	{
		return "" + this.data + "";
	}

	@Override
	public NBTBase copy()
	{
		return new NBTTagInt(this.data);
	}

	@Override
	public boolean equals(Object other)
	{
		return super.equals(other) && this.data == ((NBTTagInt) other).data;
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
