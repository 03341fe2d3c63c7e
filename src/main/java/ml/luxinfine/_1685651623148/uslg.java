/*
 * Holds string constants (event and method names, JVM descriptors, a Russian range message and a
 * generic-type error) and one decoder. The decoder reverses the UTF-16BE bytes of a string and
 * xors them with the bytes of its caller's method name, repeating that name as often as the input
 * needs.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public final class uslg {
	public static final String _a = "fireEntityBlockDestroy";
	public static final String _b = " from server";
	public static final String _g = "func_72872_a";
	public static final String _m = "tryPlayerConnect";
	public static final String _y = ": значение ниже минимума [";
	public static final String boolean_q = "key";
	public static final String for_g = "(Lnet/minecraft/util/MovingObjectPosition;)V";
	public static final String l_package = "(Lnet/minecraft/item/ItemStack;)L";
	public static final String o_try = "Cannot resolve generic types of Pair/Triple/Entry";
	public static final String r_synchronized = "passed";
	public static final String switch_void = "func_72885_a";

	// reverses the bytes and xors them with the calling method's name
	public static String else_double(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		// The key changes with the calling method, so a call moved into another method decodes the
		// same input differently.
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}
}
