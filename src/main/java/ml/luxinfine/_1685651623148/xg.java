/*
 * Holds string constants (JVM internal names, a static-initializer name, accessor names, a
 * toString format string, error text and Russian meta messages) plus three decoders with identical
 * bodies. Each decoder reverses the input's UTF-16BE bytes, xors them with the caller's method
 * name, and decodes the result, so the output depends on both the input and the call site.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public final class xg {
	public static final String _c = "java/lang/Throwable";
	public static final String _d = "<clinit>";
	public static final String _n = "name";
	public static final String _s = "setCarryingData";
	public static final String _u = "FarmlandTrampleEvent{block=%s, entity=%s}";
	public static final String _v = "getValue";
	public static final String _x = "значения меты должны быть ≥ 0";
	public static final String import_y = "(IIILnet/minecraft/block/Block;II)Z";
	public static final String protected_r = "Cannot bind fake provider: class ";
	public static final String public_g = "WorldGuard";
	public static final String while_assert = "Значение ";

	// reverses the bytes and xors them with the calling method's name
	public static String _t(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		// The stack trace is taken inside _t, so index 1 names the method that called _t.
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}

	public static String _w(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		// The key length is twice the caller's name length, since UTF-16BE uses two bytes per
		// char. A three-char name gives 6 key bytes.
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}

	public static String protected_r(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		// The method shares its name with the field protected_r, which Java allows because fields
		// and methods have separate namespaces.
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}
}
