/*
 * Holds JVM type fragments, member names and messages, plus a decoder keyed by the name of the
 * method that calls it.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public final class igk {
	public static final String _a = "(L";
	public static final String _g = "setDead";
	public static final String _m = ") is required";
	public static final String _w = "ml/luxinfine/helper/handlers/WitherSpawnHandler";
	public static final String _x = ", dim=";
	public static final String _y = "getRight";
	public static final String _z = "ожидалась строка с ID, получено: ";
	public static final String try_long = "func_145841_b";

	// reverses the bytes and xors them with the calling method's name
	public static String _p(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		// The key comes from the immediate caller's method name, so it differs for each calling
		// method.
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		// Invalid UTF-16 pairs in the XORed bytes are decoded as replacement characters.
		return new String(result, Charset.forName("UTF-16BE"));
	}
}
