/*
 * Holds two ints and several strings; _n is the per-character XOR key in hdz.g_interface. The
 * field _n and the method _n share a name, which Java allows because fields and methods have
 * separate namespaces.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public final class gg {
	public static final int _n = 46;
	public static final int boolean_double = 77;
	public static final String _c = " already has _setOwner, skipping";
	public static final String _d = "left";
	public static final String _t = "DispenserEvent.EntitySpawn[location=%s, item=%s, entity=%s]";
	public static final String d_final = "*";
	public static final String native_y = ":";
	public static final String this_default = "func_70665_d";

	// reverses the bytes and xors them with the calling method's name
	public static String _n(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		// The caller's method name becomes the key, taken from stack frame 1.
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		// Each step reads the input from its end, so the output order is the reverse of the input
		// bytes.
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}
}
