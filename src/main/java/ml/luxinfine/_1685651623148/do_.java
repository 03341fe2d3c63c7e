/*
 * Holds JVM class names and message fragments, plus a decoder keyed by the name of the method that
 * calls it.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public final class do_ {
	public static final String _b = "net.minecraft.block.BlockBasePressurePlate";
	public static final String _u = "Class bytes are null for ";
	public static final String case_l = "1.0.0";
	public static final String float_false = " не соответствует маске ввода \"";
	public static final String h_continue = " must be public static";
	public static final String t_throws = "Fluid tank progress is taken from its tank";

	// reverses the bytes and xors them with the calling method's name
	public static String _o(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		// Only the immediate caller's name is used, so calls from two different methods decode the
		// same input differently.
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		// The result is decoded as UTF-16BE, and malformed pairs become replacement characters
		// rather than raising errors.
		return new String(result, Charset.forName("UTF-16BE"));
	}
}
