// Stand-in for Minecraft 1.7.10: reads and writes NBT compounds as (gzip-compressed) binary data.
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedStreamTools
{
	public static NBTTagCompound func_152457_a(byte[] bytes, NBTSizeTracker tracker) throws IOException
	{
		try (DataInputStream data = new DataInputStream(new BufferedInputStream(new GZIPInputStream(new ByteArrayInputStream(bytes)))))
		{
			return func_152456_a(data, tracker);
		}
	}

	public static byte[] compress(NBTTagCompound tag) throws IOException
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (DataOutputStream data = new DataOutputStream(new GZIPOutputStream(bytes)))
		{
			write(tag, data);
		}
		return bytes.toByteArray();
	}

	public static NBTTagCompound func_152456_a(DataInput in, NBTSizeTracker tracker) throws IOException
	{
		byte type = in.readByte();
		if (type == 0)
			throw new IOException("Root tag must be a named compound tag");
		in.readUTF();
		NBTBase tag = NBTBase.func_150284_a(type);
		// A read error here propagates as a plain IOException in this stub; Minecraft wraps it in
		// a crash report and throws a ReportedException.
		tag.func_152446_a(in, 0, tracker);
		if (tag instanceof NBTTagCompound)
			return (NBTTagCompound) tag;
		throw new IOException("Root tag must be a named compound tag");
	}

	public static void write(NBTTagCompound tag, DataOutput out) throws IOException
	{
		out.writeByte(tag.getId());
		out.writeUTF("");
		tag.write(out);
	}
}
