/*
 * Holds int constants and message strings; a_void and _h serve as per-character XOR keys for
 * hdz.h_break and hdz.z_long. The field _v and the method _v can coexist because Java keeps field
 * and method names in separate namespaces.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public final class dw {
	public static final int _h = 23;
	public static final int _p = 41;
	public static final int _q = 57;
	public static final int _t = 19;
	public static final int _z = 37;
	public static final int a_void = 29;
	public static final String _b = " must have a non-null default (use ConfigAPI.lazy(...))";
	public static final String _g = " ";
	public static final String _v = "Cannot parse the default value of a lazy config value";
	public static final String _w = "cancel";
	public static final String goto_v = "/org/bukkit/Bukkit.class";
	public static final String l_switch = "Vault economy integration registered";
	public static final String volatile_char = "-";

	// reverses the bytes and xors them with the calling method's name
	public static String _v(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		// The key is the calling method's name, so moving a call into another method changes its
		// output.
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		// Output byte i is input byte length-1-i XORed with key byte i mod key length.
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}
}
