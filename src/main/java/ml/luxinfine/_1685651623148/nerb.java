/*
 * Holds class names, descriptors, a format string and log messages as constants, plus two
 * identical byte-reversing XOR helpers keyed by the name of the calling method.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

/**
 * rxmy._t calls _l and rxmy._w calls protected_f, so for those calls the key bytes are the
 * UTF-16BE encoding of "_t" and "_w".
 */
public final class nerb {
	public static final String case_switch = "net.minecraft.entity.item.EntityMinecart";
	public static final String float_y = "Lcom/mojang/authlib/GameProfile;";
	public static final String switch_k = "net/minecraftforge/fluids/BlockFluidBase";
	public static final String transient_while = "%s{dim=%d, x=%d, y=%d, z=%d}";
	public static final String while_long = "Loaded transformer ";
	public static final String x_boolean = "damage не может быть отрицательным: ";

	// reverses the bytes and xors them with the calling method's name
	public static String _l(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		// Taking frame 1 gives the caller of this helper, not the helper itself, which is why the
		// helper's own name never becomes the key.
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		// The loop reverses the bytes and XORs with a repeating key; e.g. for the caller "_t",
		// UTF-16BE gives a 4-byte key, so output bytes 0 to 3 use key bytes 0 to 3 and byte 4
		// reuses key byte 0.
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}

	// reverses the bytes and xors them with the calling method's name
	public static String protected_f(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}
}
