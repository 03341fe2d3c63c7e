/*
 * Holds a method name and a JVM method descriptor, plus two decoders with identical bodies. Each
 * one reverses the input's UTF-16BE bytes and XORs them with a key taken from its caller's method
 * name, so _z and short_w give the same result for the same input and caller. Which of the two is
 * called does not matter; only the calling method's name does.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public final class ityh {
	public static final String _q = "snowmanUpdateEnd";
	public static final String true_d = "(Lnet/minecraft/dispenser/IBlockSource;Lnet/minecraft/item/ItemStack;)Lnet/minecraft/item/ItemStack;";

	// reverses the bytes and xors them with the calling method's name
	public static String _z(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		// Frame 1 is the caller of _z; its name, encoded as UTF-16BE, is the repeating key.
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}

	// reverses the bytes and xors them with the calling method's name
	public static String short_w(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		// Takes the same caller frame as _z, so a rename of the caller affects both decoders
		// alike.
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}
}
