// Stand-in for Minecraft 1.7.10: an NBT list of tags of one type.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase
{
	public List tagList = new ArrayList();
	private byte tagType = 0;

	@Override
	void write(DataOutput out) throws IOException
	{
		this.tagType = this.tagList.isEmpty() ? 0 : ((NBTBase) this.tagList.get(0)).getId();
		out.writeByte(this.tagType);
		out.writeInt(this.tagList.size());
		for (Object tag : this.tagList)
			((NBTBase) tag).write(out);
	}

	@Override
	void func_152446_a(DataInput in, int depth, NBTSizeTracker tracker) throws IOException
	{
		if (depth > 512)
			throw new RuntimeException("Tried to read NBT tag with too high complexity, depth > 512");
		tracker.func_152450_a(8L);
		this.tagType = in.readByte();
		tracker.func_152450_a(32L);
		int count = in.readInt();
		this.tagList = new ArrayList();
		for (int i = 0; i < count; i++)
		{
			NBTBase tag = NBTBase.func_150284_a(this.tagType);
			tag.func_152446_a(in, depth + 1, tracker);
			this.tagList.add(tag);
		}
	}

	@Override
	public byte getId()
	{
		return 9;
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder("[");
		int i = 0;
		for (Object tag : this.tagList)
			sb.append(i++).append(':').append(tag).append(',');
		return sb.append(']').toString();
	}

	public void appendTag(NBTBase tag)
	{
		if (this.tagType == 0)
			this.tagType = tag.getId();
		else if (this.tagType != tag.getId())
			return;
		// A tag of a different type is dropped silently here, whereas the game also prints a
		// warning to standard error.
		this.tagList.add(tag);
	}

	public NBTTagCompound getCompoundTagAt(int index)
	{
		if (index >= 0 && index < this.tagList.size())
		{
			NBTBase tag = (NBTBase) this.tagList.get(index);
			return tag.getId() == 10 ? (NBTTagCompound) tag : new NBTTagCompound();
		}
		return new NBTTagCompound();
	}

	public String getStringTagAt(int index)
	{
		if (index >= 0 && index < this.tagList.size())
		{
			NBTBase tag = (NBTBase) this.tagList.get(index);
			return tag.getId() == 8 ? tag.func_150285_a_() : tag.toString();
		}
		return "";
	}

	public double func_150309_d(int index)
	{
		if (index >= 0 && index < this.tagList.size())
		{
			NBTBase tag = (NBTBase) this.tagList.get(index);
			return tag.getId() == 6 ? ((NBTTagDouble) tag).func_150286_g() : 0.0D;
		}
		return 0.0D;
	}

	public int tagCount()
	{
		return this.tagList.size();
	}

	public int func_150303_d()
	{
		return this.tagType;
	}

	@Override
	public NBTBase copy()
	{
		NBTTagList copy = new NBTTagList();
		copy.tagType = this.tagType;
		for (Object tag : this.tagList)
			copy.tagList.add(((NBTBase) tag).copy());
		return copy;
	}

	@Override
	public boolean equals(Object other)
	{
		return super.equals(other) && this.tagType == ((NBTTagList) other).tagType && this.tagList.equals(((NBTTagList) other).tagList);
	}

	@Override
	public int hashCode()
	{
		return super.hashCode() ^ this.tagList.hashCode();
	}
}
