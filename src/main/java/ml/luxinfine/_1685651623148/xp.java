/*
 * Holds string constants (an annotation-message prefix, method and class names, a region-name
 * string, a Russian item-format message and jar-scan error text) and one decoder. The decoder
 * reverses its input's UTF-16BE bytes and xors them with the caller's method name, cycling that
 * name.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public final class xp {
	public static final String _g = "@ConfigValue у ";
	public static final String _p = "purgeVirtualRegions";
	public static final String _s = "Cannot scan the jar of class ";
	public static final String _u = "__global__";
	public static final String _w = "net.minecraft.entity.projectile.EntitySmallFireball";
	public static final String interface_synchronized = "getKey";
	public static final String transient_strictfp = "неверный формат, ожидается modid:name[:meta[:size]][{nbt}]";
	public static final String volatile_enum = "fireFireFromFireball";

	// reverses the bytes and xors them with the calling method's name
	public static String final_o(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		// Moving a call to final_o into a different method changes its key and so its result.
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}
}
