// Stand-in for Minecraft 1.7.10: an NBT map of named tags with typed getters and setters.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase
{
	private Map<String, NBTBase> tagMap = new HashMap<String, NBTBase>();

	@Override
	void write(DataOutput out) throws IOException
	{
		for (Map.Entry<String, NBTBase> entry : this.tagMap.entrySet())
		{
			NBTBase tag = entry.getValue();
			out.writeByte(tag.getId());
			if (tag.getId() != 0)
			{
				out.writeUTF(entry.getKey());
				tag.write(out);
			}
		}
		out.writeByte(0);
	}

	@Override
	void func_152446_a(DataInput in, int depth, NBTSizeTracker tracker) throws IOException
	{
		if (depth > 512)
			throw new RuntimeException("Tried to read NBT tag with too high complexity, depth > 512");
		this.tagMap.clear();
		byte type;
		while ((type = in.readByte()) != 0)
		{
			String key = in.readUTF();
			tracker.func_152450_a(16 * key.length());
			NBTBase tag = NBTBase.func_150284_a(type);
			tag.func_152446_a(in, depth + 1, tracker);
			this.tagMap.put(key, tag);
		}
	}

	public Set<String> func_150296_c()
	{
		return this.tagMap.keySet();
	}

	@Override
	public byte getId()
	{
		return 10;
	}

	public void setTag(String key, NBTBase tag)
	{
		this.tagMap.put(key, tag);
	}

	public void setByte(String key, byte value)
	{
		this.tagMap.put(key, new NBTTagByte(value));
	}

	public void setShort(String key, short value)
	{
		this.tagMap.put(key, new NBTTagShort(value));
	}

	public void setInteger(String key, int value)
	{
		this.tagMap.put(key, new NBTTagInt(value));
	}

	public void setLong(String key, long value)
	{
		this.tagMap.put(key, new NBTTagLong(value));
	}

	public void setFloat(String key, float value)
	{
		this.tagMap.put(key, new NBTTagFloat(value));
	}

	public void setDouble(String key, double value)
	{
		this.tagMap.put(key, new NBTTagDouble(value));
	}

	public void setString(String key, String value)
	{
		this.tagMap.put(key, new NBTTagString(value));
	}

	public void setBoolean(String key, boolean value)
	{
		this.setByte(key, (byte) (value ? 1 : 0));
	}

	public NBTBase getTag(String key)
	{
		return this.tagMap.get(key);
	}

	public byte func_150299_b(String key)
	{
		NBTBase tag = this.tagMap.get(key);
		return tag != null ? tag.getId() : 0;
	}

	public boolean hasKey(String key)
	{
		return this.tagMap.containsKey(key);
	}

	public boolean hasKey(String key, int type)
	{
		byte id = this.func_150299_b(key);
		return id == type || type == 99 && (id == 1 || id == 2 || id == 3 || id == 4 || id == 5 || id == 6);
	}

	private NBTBase.NBTPrimitive primitive(String key)
	{
		NBTBase tag = this.tagMap.get(key);
		return tag instanceof NBTBase.NBTPrimitive ? (NBTBase.NBTPrimitive) tag : null;
	}

	public byte getByte(String key)
	{
		NBTBase.NBTPrimitive tag = this.primitive(key);
		return tag == null ? 0 : tag.func_150290_f();
	}

	public short getShort(String key)
	{
		NBTBase.NBTPrimitive tag = this.primitive(key);
		return tag == null ? 0 : tag.func_150289_e();
	}

	public int getInteger(String key)
	{
		NBTBase.NBTPrimitive tag = this.primitive(key);
		return tag == null ? 0 : tag.func_150287_d();
	}

	public long getLong(String key)
	{
		NBTBase.NBTPrimitive tag = this.primitive(key);
		return tag == null ? 0L : tag.func_150291_c();
	}

	public float getFloat(String key)
	{
		NBTBase.NBTPrimitive tag = this.primitive(key);
		return tag == null ? 0F : tag.func_150288_h();
	}

	public double getDouble(String key)
	{
		NBTBase.NBTPrimitive tag = this.primitive(key);
		return tag == null ? 0D : tag.func_150286_g();
	}

	public String getString(String key)
	{
		NBTBase tag = this.tagMap.get(key);
		// Any tag type gives its text here, so an int tag yields its digits. The game's getString
		// gives "" unless the tag is a string tag.
		return tag == null ? "" : tag.func_150285_a_();
	}

	public NBTTagCompound getCompoundTag(String key)
	{
		NBTBase tag = this.tagMap.get(key);
		return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
	}

	public NBTTagList getTagList(String key, int type)
	{
		NBTBase tag = this.tagMap.get(key);
		if (!(tag instanceof NBTTagList))
			return new NBTTagList();
		NBTTagList list = (NBTTagList) tag;
		return list.tagCount() > 0 && list.func_150303_d() != type ? new NBTTagList() : list;
	}

	public boolean getBoolean(String key)
	{
		return this.getByte(key) != 0;
	}

	public void removeTag(String key)
	{
		this.tagMap.remove(key);
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder("{");
		for (Map.Entry<String, NBTBase> entry : this.tagMap.entrySet())
			sb.append(entry.getKey()).append(':').append(entry.getValue()).append(',');
		return sb.append('}').toString();
	}

	public boolean hasNoTags()
	{
		return this.tagMap.isEmpty();
	}

	@Override
	public NBTBase copy()
	{
		NBTTagCompound copy = new NBTTagCompound();
		for (Map.Entry<String, NBTBase> entry : this.tagMap.entrySet())
			copy.setTag(entry.getKey(), entry.getValue().copy());
		return copy;
	}

	@Override
	public boolean equals(Object other)
	{
		return super.equals(other) && this.tagMap.equals(((NBTTagCompound) other).tagMap);
	}

	@Override
	public int hashCode()
	{
		return super.hashCode() ^ this.tagMap.hashCode();
	}
}
