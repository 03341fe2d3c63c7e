// Stand-in for FML: writes and reads UTF-8 strings and NBT tags in a ByteBuf.
package cpw.mods.fml.common.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTSizeTracker;
import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils {
	public static void writeUTF8String(ByteBuf to, String string) {
		byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
		// FML writes this length as a varint, not an int.
		to.writeInt(bytes.length);
		to.writeBytes(bytes);
	}

	public static String readUTF8String(ByteBuf from) {
		byte[] bytes = new byte[from.readInt()];
		from.readBytes(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}

	public static void writeTag(ByteBuf to, NBTTagCompound tag) {
		if (tag == null) {
			to.writeInt(-1);
			return;
		}
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			// The tag is written uncompressed behind an int length, with -1 for null. FML gzips it
			// behind a short length.
			CompressedStreamTools.write(tag, new DataOutputStream(bytes));
			to.writeInt(bytes.size());
			to.writeBytes(bytes.toByteArray());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public static NBTTagCompound readTag(ByteBuf from) {
		int length = from.readInt();
		if (length < 0) return null;
		byte[] bytes = new byte[length];
		from.readBytes(bytes);
		try {
			return CompressedStreamTools.func_152456_a(new DataInputStream(new ByteArrayInputStream(bytes)), NBTSizeTracker.field_152451_a);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
