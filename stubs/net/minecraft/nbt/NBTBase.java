// Stand-in for Minecraft 1.7.10: the base of NBT tags (type id, binary read/write, copy).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase
{
	abstract void write(DataOutput out) throws IOException;

	abstract void func_152446_a(DataInput in, int depth, NBTSizeTracker tracker) throws IOException;

	public abstract byte getId();

	public abstract NBTBase copy();

	protected static NBTBase func_150284_a(byte id)
	{
		switch (id)
		{
			case 0:
				return new NBTTagEnd();
			case 1:
				return new NBTTagByte((byte) 0);
			case 2:
				return new NBTTagShort((short) 0);
			case 3:
				return new NBTTagInt(0);
			case 4:
				return new NBTTagLong(0L);
			case 5:
				return new NBTTagFloat(0F);
			case 6:
				return new NBTTagDouble(0D);
			case 7:
				return new NBTTagByteArray(new byte[0]);
			case 8:
				return new NBTTagString();
			case 9:
				return new NBTTagList();
			case 10:
				return new NBTTagCompound();
			case 11:
				return new NBTTagIntArray(new int[0]);
			default:
				return null;
		}
	}

	protected String func_150285_a_()
	{
		return this.toString();
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof NBTBase && this.getId() == ((NBTBase) other).getId();
	}

	@Override
	public int hashCode()
	{
		return this.getId();
	}

	public abstract static class NBTPrimitive extends NBTBase
	{
		abstract Number value();

		private boolean isDecimal()
		{
			return this.value() instanceof Float || this.value() instanceof Double;
		}

		public long func_150291_c()
		{
			return this.isDecimal() ? (long) Math.floor(this.value().doubleValue()) : this.value().longValue();
		}

		public int func_150287_d()
		{
			return this.isDecimal() ? (int) Math.floor(this.value().doubleValue()) : this.value().intValue();
		}

		public short func_150289_e()
		{
			return (short) this.func_150287_d();
		}

		public byte func_150290_f()
		{
			return (byte) this.func_150287_d();
		}

		public double func_150286_g()
		{
			return this.value().doubleValue();
		}

		public float func_150288_h()
		{
			return this.value().floatValue();
		}
	}
}
