// Stand-in for Minecraft 1.7.10: an NBT tag holding one float.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagFloat extends NBTBase.NBTPrimitive
{
	private float data;

	public NBTTagFloat(float data)
	{
		this.data = data;
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeFloat(this.data);
	}

	@Override
	void func_152446_a(DataInput in, int depth, NBTSizeTracker tracker) throws IOException
	{
		tracker.func_152450_a(96L);
		this.data = in.readFloat();
	}

	@Override
	public byte getId()
	{
		return 5;
	}

	@Override
	public String toString()
	{
		return "" + this.data + "f";
	}

	@Override
	public NBTBase copy()
	{
		return new NBTTagFloat(this.data);
	}

	@Override
	public boolean equals(Object other)
	{
		return super.equals(other) && this.data == ((NBTTagFloat) other).data;
	}

	@Override
	public int hashCode()
	{
		return super.hashCode() ^ Float.floatToIntBits(this.data);
	}

	@Override
	Number value()
	{
		return this.data;
	}
}
