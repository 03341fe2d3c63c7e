/*
 * Holds JVM class paths, member names and message fragments, plus a decoder that reverses input
 * bytes and XORs them with its caller's method name.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public final class cigk {
	public static final String _g = "net/minecraft/dispenser/BehaviorDefaultDispenseItem";
	public static final String _k = " must be a CustomConfig subclass (found ";
	public static final String _p = "type";
	public static final String _u = " is null, null is not allowed and there is no default value";
	public static final String _y = "func_77648_a";
	public static final String assert_static = "Failed to prepare sync of config field ";
	public static final String for_short = ", z=";
	public static final String return_m = "range";
	public static final String strictfp_do = "setBlock";
	public static final String z_return = "Vault";

	// reverses the bytes and xors them with the calling method's name
	public static String _m(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		// Frame 0 is this method and frame 1 is its caller, so the key changes whenever the
		// calling method is renamed.
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		// Input byte length-1-i is paired with key byte i mod key length, so the key repeats
		// whenever the input is longer than it.
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		// Any byte pairs that are not valid UTF-16 come back as the charset's replacement
		// character instead of throwing an exception.
		return new String(result, Charset.forName("UTF-16BE"));
	}
}
