/*
 * Holds string constants (JVM descriptor letters, class-loader method names, a toString format
 * string, a Russian field-error prefix and short names) and two decoders with identical bodies.
 * Each decoder turns its input into UTF-16BE bytes, reverses their order, xors them with the
 * caller's method name, and decodes the result as UTF-16BE.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public final class wn {
	public static final String _c = ".class";
	public static final String _g = "()Lcom/mojang/authlib/GameProfile;";
	public static final String _h = "defineClass";
	public static final String _k = "findLoadedClass";
	public static final String _o = "J";
	public static final String _s = "z";
	public static final String _t = "func_70227_a";
	public static final String _u = "B";
	public static final String byte_short = "Z";
	public static final String c_short = "isAvailable";
	public static final String continue_while = "PlayerTryConnectionEvent{profile=%s, disconnectMessage=%s}";
	public static final String do_false = "Ошибка обработки поля ";
	public static final String else_extends = "alpha";
	public static final String private_m = "y";
	public static final String return_d = "x";
	public static final String transient_g = "add";

	// reverses the bytes and xors them with the calling method's name
	public static String const_default(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		// Frame 1 is the method that called const_default or e_false. The key therefore follows
		// the call site, not which of the two decoders is used.
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}

	public static String e_false(String input) {
		// The key is taken at call time, so one input gives different results from different
		// callers.
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}
}
