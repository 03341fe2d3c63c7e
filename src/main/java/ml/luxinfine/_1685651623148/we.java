/*
 * Holds string constants (dotted keys, a Russian location message, a meta-format message, a JVM
 * descriptor and field names) and one decoder that reverses the UTF-16BE bytes of a string and
 * xors them with the calling method's name.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public final class we {
	public static final String _p = "luxinfine.config.reloaded";
	public static final String _q = "Hierarchy adapter";
	public static final String _r = ": некорректная локация, ожидается x:y:z:dim";
	public static final String _v = "некорректная мета (ожидается число, a-b или *)";
	public static final String if_k = "(IIILnet/minecraft/block/Block;)Z";
	public static final String import_break = "provider";
	public static final String k_super = "mcDir";

	// reverses the bytes and xors them with the calling method's name
	public static String break_switch(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		// Reached from vwg._f, the calling frame is _f, so "_f" in UTF-16BE is the key.
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}
}
