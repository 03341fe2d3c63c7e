/*
 * Holds string constants (method and class descriptors, toString prefixes and format strings, and
 * error text in English and Russian) plus two decoders with identical bodies. Each decoder
 * reverses its input's UTF-16BE bytes and xors them with the bytes of the calling method's name,
 * so which method calls it decides the result.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public final class unx {
	public static final String _d = " to InputStack";
	public static final String _h = "func_72838_d";
	public static final String _q = "Cuboid{first=";
	public static final String _y = "PlayerContainerChangeEvent{player=%s, last=%s, current=%s}";
	public static final String double_class = "(Lnet/minecraft/block/Block;Lnet/minecraft/world/World;III)V";
	public static final String import_case = " сохранён в ";
	public static final String l_enum = " must be public";
	public static final String l_instanceof = "(Lnet/minecraft/world/chunk/Chunk;IIII)Z";
	public static final String volatile_d = "attackEntityFrom";

	// reverses the bytes and xors them with the calling method's name
	public static String _g(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		// Frame 1 is whoever called _g or float_d, not the decoder itself. Both decoders therefore
		// produce the same output for the same input when called from the same method, and their
		// own names never enter the key.
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}

	public static String float_d(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}
}
