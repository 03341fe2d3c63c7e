/*
 * Holds message fragments, some in Russian, class and member names and a JVM descriptor, plus two
 * decoders with identical bodies. Each decoder reverses the input's UTF-16BE bytes and XORs them
 * with the name of its caller, so _e and _t give the same result for the same input and caller,
 * and any rename of a calling method changes what it gets back.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public final class hr {
	public static final String _h = "корень файла должен быть JSON-объектом";
	public static final String _s = "net.minecraft.block.BlockTNT";
	public static final String _u = "func_145839_a";
	public static final String _v = "§eКонфиг ";
	public static final String _x = "Flag ";
	public static final String _z = "Dimension ";
	public static final String g_float = "isInstance";
	public static final String private_const = "Size can't be negative: ";
	public static final String try_for = "(Lnet/minecraft/world/World;IIILjava/util/Random;)V";

	// reverses the bytes and xors them with the calling method's name
	public static String _e(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		// Frame 0 is _e itself and frame 1 is the method that called it.
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		// With 6 input bytes and a 4-byte key, output byte 4 is input byte 1 XOR key byte 0,
		// because the key wraps around.
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}

	// reverses the bytes and xors them with the calling method's name
	public static String _t(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		// Uses the same caller frame as _e, so the results match.
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}
}
