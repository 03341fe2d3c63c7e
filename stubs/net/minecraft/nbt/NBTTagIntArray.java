// Stand-in for Minecraft 1.7.10: an NBT tag holding an int array.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagIntArray extends NBTBase
{
	private int[] intArray;

	public NBTTagIntArray(int[] data)
	{
		this.intArray = data;
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeInt(this.intArray.length);
		for (int value : this.intArray)
			out.writeInt(value);
	}

	@Override
	void func_152446_a(DataInput in, int depth, NBTSizeTracker tracker) throws IOException
	{
		int length = in.readInt();
		tracker.func_152450_a(32 * length);
		this.intArray = new int[length];
		for (int i = 0; i < length; i++)
			this.intArray[i] = in.readInt();
	}

	@Override
	public byte getId()
	{
		return 11;
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder("[");
		for (int value : this.intArray)
			sb.append(value).append(',');
		return sb.append(']').toString();
	}

	@Override
	public NBTBase copy()
	{
		return new NBTTagIntArray(this.intArray.clone());
	}

	@Override
	public boolean equals(Object other)
	{
		return super.equals(other) && Arrays.equals(this.intArray, ((NBTTagIntArray) other).intArray);
	}

	@Override
	public int hashCode()
	{
		return super.hashCode() ^ Arrays.hashCode(this.intArray);
	}
}
