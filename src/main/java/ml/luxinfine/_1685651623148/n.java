/*
 * Holds four int constants, string message fragments and a local-variable name, plus one helper
 * that reverses a string's UTF-16BE bytes and XORs them with the calling method's name.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public final class n {
	/**
	 * _g (23) is read by rxmy._u and rxmy.while_false as the value XORed into each remaining char
	 * before the result goes on to another helper.
	 */
	public static final int _e = 19;
	public static final int _g = 23;
	public static final int _i = 29;
	public static final int goto_static = 31;
	public static final String _d = ": не удалось прочитать значение (см. лог)";
	public static final String _f = "0";
	public static final String _h = " must not be final";
	public static final String _t = "); будет использовано значение по умолчанию";
	public static final String _x = "\n";
	public static final String _z = "luxinfineLocal";
	public static final String class_do = " of config class ";
	public static final String new_native = ")";

	// reverses the bytes and xors them with the calling method's name
	public static String _w(String input) {
		// The key is the direct caller's name, so this method's output for a given input changes
		// with the method that calls it.
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}
}
