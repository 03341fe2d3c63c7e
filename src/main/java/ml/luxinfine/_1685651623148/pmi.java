/*
 * Holds message fragments, descriptor endings, method names and a field name as constants, plus
 * one helper that reverses a string's UTF-16BE bytes and XORs them with the calling method's name.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public final class pmi {
	public static final String _d = " already implements IOwnerProvider, skipping";
	public static final String _h = " to ";
	public static final String _q = ";)V";
	public static final String _r = " to dimension ";
	public static final String break_b = ";)Z";
	public static final String c_char = "func_82487_b";
	public static final String const_t = "func_147326_c";
	public static final String for_volatile = "rotation";

	// reverses the bytes and xors them with the calling method's name
	public static String m_enum(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		// Frame 1 is the caller, so its method name, not this helper's, is the key.
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		// Output byte i uses input byte length-1-i and key byte i mod key length, so a key shorter
		// than the data simply repeats.
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}
}
