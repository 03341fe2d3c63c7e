/*
 * Holds method names, error messages, a format prefix and JVM descriptors as constants, plus three
 * identical helpers that reverse a string's UTF-16BE bytes and XOR them with the calling method's
 * name.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public final class qvue {
	public static final String _g = "dispenseStack";
	public static final String _n = "Tank can't be null";
	public static final String _u = "damageEntity";
	public static final String _z = "Cannot get Minecraft directory";
	public static final String byte_goto = "RegionDomain{players=";
	public static final String finally_implements = "(Lnet/minecraft/world/World;III)Lnet/minecraft/entity/player/EntityPlayer;";
	public static final String try_x = "Lnet/minecraft/item/ItemStack;";

	// reverses the bytes and xors them with the calling method's name
	public static String char_i(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		// Taking frame 1 of a new exception's stack trace names the direct caller, making the
		// result depend on which method calls this helper.
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}

	public static String k_char(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		// Same transform as char_i; no caller of this one appears here, so its key is whatever
		// method calls it.
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}

	public static String switch_g(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		// rxmy._k calls this helper, so for that call the key is the UTF-16BE bytes of "_k" and
		// the input is the string _k has already reduced and XORed.
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		// Byte i of the result pairs input byte length-1-i with key byte i mod key length; the
		// result has as many bytes as the input.
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}
}
