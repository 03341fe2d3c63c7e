// Stand-in for Minecraft 1.7.10: an NBT tag holding one double.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagDouble extends NBTBase.NBTPrimitive
{
	private double data;

	public NBTTagDouble(double data)
	{
		this.data = data;
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeDouble(this.data);
	}

	@Override
	void func_152446_a(DataInput in, int depth, NBTSizeTracker tracker) throws IOException
	{
		tracker.func_152450_a(128L);
		this.data = in.readDouble();
	}

	@Override
	public byte getId()
	{
		return 6;
	}

	@Override
	public String toString()
	{
		return "" + this.data + "d";
	}

	@Override
	public NBTBase copy()
	{
		return new NBTTagDouble(this.data);
	}

	@Override
	public boolean equals(Object other)
	{
		return super.equals(other) && this.data == ((NBTTagDouble) other).data;
	}

	@Override
	public int hashCode()
	{
		return super.hashCode() ^ (int) (Double.doubleToLongBits(this.data) ^ Double.doubleToLongBits(this.data) >>> 32);
	}

	@Override
	Number value()
	{
		return this.data;
	}
}
