/*
 * Holds member names and message fragments, plus two decoders with identical bodies. Because each
 * one takes its key from the method that calls it, a_case and protected_enum return the same
 * result for the same input when called from the same method, so it does not matter which of the
 * two a call site uses.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public final class gk {
	public static final String _e = "Конфиг ";
	public static final String _g = "func_70817_b";
	public static final String _i = "dispense";
	public static final String _m = "func_146081_a";
	public static final String _t = " помечено @ConfigValue, но не public — пропущено";
	public static final String o_transient = " with value ";

	// reverses the bytes and xors them with the calling method's name
	public static String a_case(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		// Frame 1 is the caller; renaming the calling method changes the key for every call it
		// makes.
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}

	// reverses the bytes and xors them with the calling method's name
	public static String protected_enum(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		// Takes the same frame as a_case, which is why both methods behave alike.
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		// Malformed UTF-16 byte pairs are turned into replacement characters, not errors.
		return new String(result, Charset.forName("UTF-16BE"));
	}
}
