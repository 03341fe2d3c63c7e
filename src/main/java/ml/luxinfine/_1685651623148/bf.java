/*
 * Holds a few plain string constants and static routines that each turn an input string into
 * another string. The two-argument routines drop the first character, delete characters at a fixed
 * stride, XOR each remaining character with a constant from another class, and hand the result to
 * a method of yet another class. The one-argument routines reverse the UTF-16BE bytes and XOR them
 * with the bytes of the calling method's name, so the same input gives different output depending
 * on the caller.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public class bf {
	public static final String transient_g = "PistonRetractEvent{dim=%d, x=%d, y=%d, z=%d, sticky=%b, direction=%s, block=%s}";
	public static final String _p = "net.minecraft.entity.boss.EntityWither";
	public static final String _m = "Cannot read config field ";
	public static final String false_try = "onStart";
	public static final String null_o = "all";
	public static final String float_w = ": onReload method \"";
	public static final String _s = "Failed to invoke pre-reload method ";

	// drops the first char and padding chars, xors the rest with a key, then passes it on
	public static String null_h(String input, int step) {
		StringBuilder builder = new StringBuilder();
		// substring(1) throws StringIndexOutOfBoundsException on an empty input.
		builder.append(input.substring(1));
		// Each deletion shifts later characters left, so runs of step characters are kept and the
		// one after each run is dropped. Example with step 2: "abcdef" loses 'c' at index 2,
		// giving "abdef", then 'f' at index 4, giving "abde".
		for (int i = step; i < builder.length(); i += step)
			builder.deleteCharAt(i);
		for (int j = 0; j < builder.length(); j++)
			builder.setCharAt(j, (char) (builder.charAt(j) ^ y.transient_switch));
		return gk.protected_enum(builder.toString());
	}

	// reverses the bytes and xors them with the calling method's name
	public static String this_w(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		// Frame 1 is the direct caller, so the key is that caller's method name.
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}

	public static String protected_d(String input, int step) {
		StringBuilder builder = new StringBuilder();
		builder.append(input.substring(1));
		// A step of 0 deletes every character, because i stays 0 until the builder is empty; a
		// negative step makes deleteCharAt throw.
		for (int i = step; i < builder.length(); i += step)
			builder.deleteCharAt(i);
		for (int j = 0; j < builder.length(); j++)
			builder.setCharAt(j, (char) (builder.charAt(j) ^ y._e));
		return ah.o_try(builder.toString());
	}

	/**
	 * Same transform as this_w; only the caller's name changes the key.
	 */
	public static String _e(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}

	public static String continue_enum(String input, int step) {
		StringBuilder builder = new StringBuilder();
		builder.append(input.substring(1));
		for (int i = step; i < builder.length(); i += step)
			builder.deleteCharAt(i);
		for (int j = 0; j < builder.length(); j++)
			builder.setCharAt(j, (char) (builder.charAt(j) ^ y._e));
		// Because _e is called from here, its key is the name continue_enum.
		return _e(builder.toString());
	}

	public static String while_double(String input, int step) {
		StringBuilder builder = new StringBuilder();
		builder.append(input.substring(1));
		for (int i = step; i < builder.length(); i += step)
			builder.deleteCharAt(i);
		for (int j = 0; j < builder.length(); j++)
			builder.setCharAt(j, (char) (builder.charAt(j) ^ dw._z));
		return ob._f(builder.toString());
	}

	/**
	 * Third copy of the reversed-byte transform, keyed by whichever method calls it.
	 */
	public static String _h(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}

	public static String _k(String input, int step) {
		StringBuilder builder = new StringBuilder();
		builder.append(input.substring(1));
		for (int i = step; i < builder.length(); i += step)
			builder.deleteCharAt(i);
		for (int j = 0; j < builder.length(); j++)
			builder.setCharAt(j, (char) (builder.charAt(j) ^ dw._h));
		// Same steps as the routines above, but with a different XOR constant and a different
		// method receiving the result.
		return gg._n(builder.toString());
	}

	public static String finally_y(String input, int step) {
		StringBuilder builder = new StringBuilder();
		builder.append(input.substring(1));
		for (int i = step; i < builder.length(); i += step)
			builder.deleteCharAt(i);
		for (int j = 0; j < builder.length(); j++)
			builder.setCharAt(j, (char) (builder.charAt(j) ^ dw._t));
		return do_._o(builder.toString());
	}

	public static String long_false(String input, int step) {
		StringBuilder builder = new StringBuilder();
		builder.append(input.substring(1));
		for (int i = step; i < builder.length(); i += step)
			builder.deleteCharAt(i);
		for (int j = 0; j < builder.length(); j++)
			builder.setCharAt(j, (char) (builder.charAt(j) ^ y.a_for));
		return gk.a_case(builder.toString());
	}
}
