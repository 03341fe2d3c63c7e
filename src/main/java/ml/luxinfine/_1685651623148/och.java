/*
 * Holds message fragments, JVM descriptors, a field name, a class name and a format string as
 * constants, plus a helper that reverses a string's UTF-16BE bytes and XORs them with the calling
 * method's name.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public final class och {
	public static final String _b = "Item ";
	public static final String _c = "(IIII)Z";
	public static final String _x = "(Ljava/lang/Object;)Z";
	public static final String continue_assert = "densityDir";
	public static final String enum_break = "net/minecraft/block/Block";
	public static final String extends_do = "у ItemStack нет поля id: ";
	public static final String final_synchronized = " x";
	public static final String new_w = "FireEvent{source=%s, target=%s}";
	public static final String short_char = "(IIILnet/minecraft/block/Block;I)Z";
	public static final String throws_char = "(Ljava/net/SocketAddress;Lcom/mojang/authlib/GameProfile;)Ljava/lang/String;";

	// reverses the bytes and xors them with the calling method's name
	public static String float_for(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		// Because the key is read from the call stack, the same encoded input can only give the
		// intended text when called from the method whose name it was built for.
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		// The output keeps the input's byte count, and decoding as UTF-16BE turns each byte pair
		// back into one char.
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}
}
