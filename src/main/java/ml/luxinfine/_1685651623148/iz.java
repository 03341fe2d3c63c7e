/*
 * Holds string constants (a method name, an internal class name, single-letter descriptor codes, a
 * colour word and a log message) and two identical helpers that transform a string using the name
 * of the method that calls them.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

/**
 * These are compile-time constants, so javac copies their values into any class that uses them,
 * and changing a value means recompiling those classes.
 */
public final class iz {
	public static final String _r = "onBlockDestroyedByPlayer";
	public static final String _t = "ml/luxinfine/helper/utils/objects/IOwnerProvider";
	public static final String byte_i = ">";
	public static final String catch_new = "{";
	public static final String char_throws = "red";
	public static final String q_long = "D";
	public static final String static_interface = "F";
	public static final String strictfp_abstract = "Failed to register Vault permissions integration";

	// reverses the bytes and xors them with the calling method's name
	public static String _k(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		// Frame 1 of a fresh stack trace is the direct caller, so the key is the caller's method
		// name and the same input gives different output from different call sites; moving a call
		// into another method changes its result.
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		// Output byte i is input byte length-1-i XORed with key byte i mod key length, so
		// reversing the UTF-16BE bytes also swaps the two bytes of each char; e.g. bytes [a,b,c,d]
		// with key [k0,k1] give [d^k0, c^k1, b^k0, a^k1].
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}

	// reverses the bytes and xors them with the calling method's name
	public static String _y(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}
}
