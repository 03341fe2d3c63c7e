/*
 * Holds config and log message fragments, separators, a format fragment and JVM descriptors as
 * constants, plus three identical helpers that reverse a string's UTF-16BE bytes and XOR them with
 * the calling method's name.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

/**
 * The string fields are compile-time constants and get inlined into users, so changing one takes
 * effect only in classes compiled afterwards.
 */
public final class md {
	public static final String _a = ": default value does not match inputMask";
	public static final String _e = "(Lnet/minecraft/world/World;IIILnet/minecraft/block/Block;IIIIILnet/minecraftforge/common/util/ForgeDirection;)Z";
	public static final String _p = " — ";
	public static final String _x = " > ";
	public static final String _y = ", second=";
	public static final String boolean_b = " not found! Use minecraft:stone";
	public static final String break_g = "Class is not annotated with @Config";
	public static final String const_package = "(Lnet/minecraft/world/World;IIIILjava/util/Random;ILnet/minecraftforge/common/util/ForgeDirection;)V";
	public static final String final_k = "default";
	public static final String instanceof_goto = "Failed to register Vault economy integration";

	// reverses the bytes and xors them with the calling method's name
	public static String _b(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		// Because the key comes from the call stack, not a parameter, the result depends on the
		// method that calls this helper; calling it through another wrapper method changes the key
		// to that wrapper's name.
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		// Reading from the end while writing from the start reverses the data; the key index
		// restarts every key-length bytes, so a 10-byte name key repeats after 10 bytes.
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}

	// reverses the bytes and xors them with the calling method's name
	public static String _l(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}

	// reverses the bytes and xors them with the calling method's name
	public static String _s(String input) {
		// Same steps as _b and _l: encode as UTF-16BE, take the caller's name as key, reverse and
		// XOR byte by byte, then decode with the same charset.
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}
}
