/*
 * Holds method and class names, JVM descriptors, format strings and a type name as constants, plus
 * a helper that reverses a string's UTF-16BE bytes and XORs them with the calling method's name.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public final class nysq {
	public static final String _a = "onEntityCollidedWithBlock";
	public static final String _i = "net/minecraft/block/ITileEntityProvider";
	public static final String _k = "TileEntitySource{tile=%s, dim=%d, x=%d, y=%d, z=%d}";
	public static final String _q = "net/minecraftforge/fluids/BlockFluidClassic";
	public static final String _t = "net.minecraft.item.ItemMinecart";
	public static final String _z = "127.0.0.1";
	public static final String boolean_void = "(Lnet/minecraft/world/World;IIII)I";
	public static final String catch_return = "(Lnet/minecraft/entity/Entity;)V";
	public static final String g_false = "Boolean";
	public static final String if_p = "(Lnet/minecraft/world/World;IIII)V";
	public static final String public_null = "FireFromFireballEvent{target=%s, fireball=%s}";

	// reverses the bytes and xors them with the calling method's name
	public static String throw_v(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		// The key is whatever method appears at frame 1, the direct caller, so this helper returns
		// different text for the same input from different callers.
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		// Byte i of the output is the input byte mirrored from the end XORed with key byte i mod
		// key length; output and input byte counts are always equal.
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}
}
