/*
 * Holds message and key strings, plus a byte-reversing decoder whose key is the name of the method
 * that calls it.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public final class ah {
	public static final String _b = "Item name is empty! Use minecraft:stone";
	public static final String _v = "luxinfine.joinfull";
	public static final String else_int = "Cannot convert ingredient ";
	public static final String long_new = "Type ";
	public static final String short_abstract = "toArea";

	// reverses the bytes and xors them with the calling method's name
	public static String o_try(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		// Stack frame 1 is the decoder's caller, so renaming the calling method changes every
		// result.
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		// With 4 input bytes, output byte 0 comes from input byte 3 and output byte 3 from input
		// byte 0.
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}
}
