/*
 * Holds message fragments, method names and a JVM descriptor as constants, and two identical
 * helpers that reverse a string's UTF-16BE bytes and XOR them with a key taken from the caller's
 * method name.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

/**
 * Being compile-time constants, the fields are inlined into users at compile time, so editing one
 * needs those users rebuilt too.
 */
public final class koc {
	public static final String _a = "Bar texture of a fluid tank can't be changed";
	public static final String _e = "[ConfigurationLib] ";
	public static final String _h = "getLeft";
	public static final String _l = "Cannot convert ";
	public static final String case_g = "firePotionSplash";
	public static final String continue_public = "Cannot find the jar of class ";
	public static final String goto_instanceof = " must be static";
	public static final String m_package = "(Lnet/minecraftforge/fluids/BlockFluidFinite;Lnet/minecraft/world/World;IIIIII)Z";
	public static final String while_e = " равно null; будет использовано значение по умолчанию";
	public static final String x_this = "Texture can't be null";

	// reverses the bytes and xors them with the calling method's name
	public static String f_private(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		// The key is the calling method's name, not this method's, so each call site decides the
		// key; the input is never padded or checked, and an empty input yields an empty string.
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		// Each output byte comes from the mirrored input position, so the output byte count always
		// equals the input's; e.g. 4 input bytes with a 2-byte key use key bytes 0,1,0,1 against
		// input bytes 3,2,1,0.
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}

	// reverses the bytes and xors them with the calling method's name
	public static String s_static(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}
}
