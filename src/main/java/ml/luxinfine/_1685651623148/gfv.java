/*
 * Holds key strings, member names, a JVM descriptor and messages, plus a decoder that reverses the
 * input bytes and XORs them with its caller's name.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public final class gfv {
	public static final String _c = "uuid";
	public static final String _k = "unknown";
	public static final String _r = "newExplosion";
	public static final String _w = "TweakClasses";
	public static final String t_throw = "(Lnet/minecraft/world/IBlockAccess;IIILnet/minecraft/entity/Entity;)Z";
	public static final String while_interface = " has no Bukkit world; teleport allowed";
	public static final String y_throw = "Интеграция ";

	// reverses the bytes and xors them with the calling method's name
	public static String _h(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		// The key changes with the calling method's name, so renaming that method changes what
		// comes out.
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		// Decodes the XORed bytes as UTF-16BE; invalid pairs become replacement characters.
		return new String(result, Charset.forName("UTF-16BE"));
	}
}
