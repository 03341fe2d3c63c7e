// Stand-in for Minecraft 1.7.10: the tag that ends a compound.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;

public class NBTTagEnd extends NBTBase
{
	@Override
	void func_152446_a(DataInput in, int depth, NBTSizeTracker tracker)
	{
	}

	@Override
	void write(DataOutput out)
	{
	}

	@Override
	public byte getId()
	{
		return 0;
	}

	@Override
	public String toString()
	{
		return "END";
	}

	@Override
	public NBTBase copy()
	{
		return new NBTTagEnd();
	}
}
