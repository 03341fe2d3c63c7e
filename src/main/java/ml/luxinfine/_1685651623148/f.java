/*
 * Holds int keys and short strings; _s, _h and int_enum are the per-character XOR keys of hdz._n,
 * hdz._c and hdz._s, and int_p is a caller-keyed byte decoder.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public final class f {
	/**
	 * Changing any key used by hdz changes what the matching hdz method returns for the same
	 * input.
	 */
	public static final int _h = 37;
	public static final int _s = 58;
	public static final int int_enum = 91;
	public static final int z_double = 113;
	public static final String _c = "(";
	public static final String _d = "Invalid config value ";
	public static final String _n = "\" не зарегистрирована";
	public static final String _x = "' was transformed by '";
	public static final String volatile_for = "/";
	public static final String w_interface = "stored";
	public static final String while_throws = "]";

	// reverses the bytes and xors them with the calling method's name
	public static String int_p(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		// Frame 1 is the method that called int_p, and its name becomes the repeating key.
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}
}
