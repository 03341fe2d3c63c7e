/*
 * Holds string constants (method names, JVM method descriptors, config and reload error text, a
 * debug property name and a fallback label) and two decoders with identical bodies. Each decoder
 * reverses the input's UTF-16BE bytes and xors them with the bytes of the caller's method name.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public final class wvd {
	public static final String _e = "func_149813_h";
	public static final String _g = "Unknown";
	public static final String _o = "(Lnet/minecraft/nbt/NBTTagCompound;Lcom/mojang/authlib/GameProfile;)V";
	public static final String _t = "(Lnet/minecraft/entity/Entity;Lnet/minecraft/util/DamageSource;BZ)V";
	public static final String continue_l = "func_146081_a";
	public static final String final_null = "items";
	public static final String int_t = "Class ";
	public static final String s_instanceof = "Failed to register annotated config ";
	public static final String switch_throws = "Exception in onReload method of ";
	public static final String u_implements = "Cannot read lazy config value of type ";
	public static final String while_i = "luxinfine.asm.debug";

	// reverses the bytes and xors them with the calling method's name
	public static String _v(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		// Frame 0 is _v itself and frame 1 is its caller, whose name becomes the key.
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}

	public static String a_int(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		// Because a_int also keys on its caller, a_int and _v give the same output when called
		// from the same method.
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}
}
