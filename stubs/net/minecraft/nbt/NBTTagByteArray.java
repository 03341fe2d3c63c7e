// Stand-in for Minecraft 1.7.10: an NBT tag holding a byte array.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagByteArray extends NBTBase
{
	private byte[] byteArray;

	public NBTTagByteArray(byte[] data)
	{
		this.byteArray = data;
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeInt(this.byteArray.length);
		out.write(this.byteArray);
	}

	@Override
	void func_152446_a(DataInput in, int depth, NBTSizeTracker tracker) throws IOException
	{
		int length = in.readInt();
		tracker.func_152450_a(8 * length);
		this.byteArray = new byte[length];
		in.readFully(this.byteArray);
	}

	@Override
	public byte getId()
	{
		return 7;
	}

	@Override
	public String toString()
	{
		return "[" + this.byteArray.length + " bytes]";
	}

	@Override
	public NBTBase copy()
	{
		return new NBTTagByteArray(this.byteArray.clone());
	}

	@Override
	public boolean equals(Object other)
	{
		return super.equals(other) && Arrays.equals(this.byteArray, ((NBTTagByteArray) other).byteArray);
	}

	@Override
	public int hashCode()
	{
		return super.hashCode() ^ Arrays.hashCode(this.byteArray);
	}
}
