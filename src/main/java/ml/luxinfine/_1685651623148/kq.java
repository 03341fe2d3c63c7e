/*
 * Holds colour and formatting constants, JVM method descriptors, a format string and a field name,
 * plus three identical byte-reversing XOR helpers whose key is the caller's method name.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

/**
 * Of the helpers, sa.import_transient calls y_char and sa._a calls implements_l, so for those two
 * calls the keys are the UTF-16BE bytes of "import_transient" and "_a".
 */
public final class kq {
	public static final String _h = "mcLocation";
	public static final String _k = "blue";
	public static final String _n = "Progress provider can't be null";
	public static final String _q = "§7";
	public static final String _u = "(Lnet/minecraft/entity/player/EntityPlayer;)V";
	public static final String _z = "PotionSplashEvent{dim=%d, damage=%d, thrower=%s, affected=%s, effects=%s, target=%s}";
	public static final String throws_x = "(Lnet/minecraft/world/World;IIILnet/minecraft/block/Block;IIILnet/minecraft/block/BlockStaticLiquid;)Z";

	// reverses the bytes and xors them with the calling method's name
	public static String _g(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		// Frame 1 of the new exception's stack trace names the method that called this helper, so
		// the same input gives a different result for each calling method.
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		// Index i pairs the input byte at length-1-i with key byte i mod key length, so the key
		// repeats over the reversed data; e.g. a 6-byte input with a 4-byte key uses key bytes
		// 0,1,2,3,0,1.
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}

	// reverses the bytes and xors them with the calling method's name
	public static String implements_l(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}

	// reverses the bytes and xors them with the calling method's name
	public static String y_char(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}
}
