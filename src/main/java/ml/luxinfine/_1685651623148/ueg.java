/*
 * Holds string constants, among them a log pattern with {} placeholders, class names, a JVM method
 * descriptor and a run of letter and digit characters, plus one decoder. The decoder reverses the
 * UTF-16BE bytes of its input and xors them with its caller's method name.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public final class ueg {
	public static final String _g = "Не удалось получить значение по умолчанию поля ";
	public static final String _o = "Registered config {} as {}";
	public static final String _w = "itemStack";
	public static final String _x = "Failed to register WorldGuard regions integration";
	public static final String e_case = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";
	public static final String g_import = "Failed to load transformer ";
	public static final String protected_z = "net.minecraft.block.BlockFire";
	public static final String transient_private = "net.minecraft.block.BlockDynamicLiquid";
	public static final String while_w = "(Lnet/minecraft/util/DamageSource;F)V";

	// reverses the bytes and xors them with the calling method's name
	public static String _h(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		// The key is the UTF-16BE form of the calling method's name. A two-char name gives a
		// 4-byte key.
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}
}
