/*
 * Holds string constants (class names, a toString format string for a damage event, a Russian
 * input-mask message and several method names) and one decoder. The decoder reverses its input's
 * UTF-16BE bytes and xors each with the caller's method name, cycling through it.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public final class uv {
	public static final String _b = "net.minecraft.block.BlockStaticLiquid";
	public static final String _h = "Reload method ";
	public static final String _q = ": элемент не соответствует маске ввода \"";
	public static final String boolean_default = "EntityDamageEvent{entity=%s, damageType=%s, damager=%s, damage=%s, type=%s}";
	public static final String enum_final = "func_76589_b";
	public static final String float_throw = "fireTripWire";
	public static final String private_continue = "onLivingUpdate";

	// reverses the bytes and xors them with the calling method's name
	public static String default_new(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		// Stack frame 1 is the caller, so the key is the name of whichever method invoked
		// default_new.
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}
}
