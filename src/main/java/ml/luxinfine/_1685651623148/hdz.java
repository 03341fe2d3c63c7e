package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

// The reversing decoders use the name of the calling method as their key,
// so the names of the methods that call them are significant.
public final class hdz {
	public static final String _c = "(Lnet/minecraft/block/Block;)V";
	public static final String _e = "(Lnet/minecraft/world/World;Lnet/minecraft/entity/Entity;DDDFZZL";
	public static final String _h = " ms";
	public static final String _l = "func_149670_a";
	public static final String _m = " обновлён, старый файл сохранён как резервная копия";
	public static final String volatile_assert = "UpdateBlockSource{block=%s, dim=%d, x=%d, y=%d, z=%d}";
	public static final String volatile_finally = "размер стака должен быть больше 0";
	public static final String volatile_interface = "LazyConfigValue is not initialized yet (its config was not loaded)";

	public static String n_super(String s) {
		byte[] stringBytes = s.getBytes(Charset.forName("UTF-16BE"));
		byte[] methodNameBytes = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));

		byte[] decodedBytes = new byte[stringBytes.length];

		// XOR the reversed bytes with the caller's method name
		for (int i = 0; i < stringBytes.length; i++)
			decodedBytes[i] = (byte) (stringBytes[stringBytes.length - i - 1] ^ methodNameBytes[i % methodNameBytes.length]);

		return new String(decodedBytes, Charset.forName("UTF-16BE"));
	}

	public static String _y(String s) {
		byte[] stringBytes = s.getBytes(Charset.forName("UTF-16BE"));
		byte[] methodNameBytes = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));

		byte[] decodedBytes = new byte[stringBytes.length];

		// XOR the reversed bytes with the caller's method name
		for (int i = 0; i < stringBytes.length; i++)
			decodedBytes[i] = (byte) (stringBytes[stringBytes.length - i - 1] ^ methodNameBytes[i % methodNameBytes.length]);

		return new String(decodedBytes, Charset.forName("UTF-16BE"));
	}

	public static String decodeReversed3(String s) {
		byte[] stringBytes = s.getBytes(Charset.forName("UTF-16BE"));
		byte[] methodNameBytes = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));

		byte[] decodedBytes = new byte[stringBytes.length];

		// XOR the reversed bytes with the caller's method name
		for (int i = 0; i < stringBytes.length; i++)
			decodedBytes[i] = (byte) (stringBytes[stringBytes.length - i - 1] ^ methodNameBytes[i % methodNameBytes.length]);

		return new String(decodedBytes, Charset.forName("UTF-16BE"));
	}

	public static String decodeReversed4(String s) {
		byte[] stringBytes = s.getBytes(Charset.forName("UTF-16BE"));
		byte[] methodNameBytes = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));

		byte[] decodedBytes = new byte[stringBytes.length];

		// XOR the reversed bytes with the caller's method name
		for (int i = 0; i < stringBytes.length; i++)
			decodedBytes[i] = (byte) (stringBytes[stringBytes.length - i - 1] ^ methodNameBytes[i % methodNameBytes.length]);

		return new String(decodedBytes, Charset.forName("UTF-16BE"));
	}

	public static String decodeReversed5(String s) {
		byte[] stringBytes = s.getBytes(Charset.forName("UTF-16BE"));
		byte[] methodNameBytes = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));

		byte[] decodedBytes = new byte[stringBytes.length];

		// XOR the reversed bytes with the caller's method name
		for (int i = 0; i < stringBytes.length; i++)
			decodedBytes[i] = (byte) (stringBytes[stringBytes.length - i - 1] ^ methodNameBytes[i % methodNameBytes.length]);

		return new String(decodedBytes, Charset.forName("UTF-16BE"));
	}

	public static String _n(String s, int n) {
		StringBuilder result = new StringBuilder();

		result.append(s.substring(1));

		// Remove every n-th character
		for (int i = n; i < result.length(); i += n) {
			result.deleteCharAt(i);
		}

		// XOR each character with the key
		for (int i = 0; i < result.length(); i++) {
			char c = result.charAt(i);
			result.setCharAt(i, (char) (c ^ f._s));
		}

		return md._b(result.toString());
	}

	public static String _c(String s, int n) {
		StringBuilder result = new StringBuilder();

		result.append(s.substring(1));

		// Remove every n-th character
		for (int i = n; i < result.length(); i += n) {
			result.deleteCharAt(i);
		}

		// XOR each character with the key
		for (int i = 0; i < result.length(); i++) {
			char c = result.charAt(i);
			result.setCharAt(i, (char) (c ^ f._h));
		}

		return vaw.l_goto(result.toString());
	}

	public static String h_break(String s, int n) {
		StringBuilder result = new StringBuilder();

		result.append(s.substring(1));

		// Remove every n-th character
		for (int i = n; i < result.length(); i += n) {
			result.deleteCharAt(i);
		}

		// XOR each character with the key
		for (int i = 0; i < result.length(); i++) {
			char c = result.charAt(i);
			result.setCharAt(i, (char) (c ^ dw.a_void));
		}

		return vaw._e(result.toString());
	}

	public static String z_long(String s, int n) {
		StringBuilder result = new StringBuilder();

		result.append(s.substring(1));

		// Remove every n-th character
		for (int i = n; i < result.length(); i += n) {
			result.deleteCharAt(i);
		}

		// XOR each character with the key
		for (int i = 0; i < result.length(); i++) {
			char c = result.charAt(i);
			result.setCharAt(i, (char) (c ^ dw._h));
		}

		return wvd._v(result.toString());
	}

	public static String g_interface(String s, int n) {
		StringBuilder result = new StringBuilder();

		result.append(s.substring(1));

		// Remove every n-th character
		for (int i = n; i < result.length(); i += n) {
			result.deleteCharAt(i);
		}

		// XOR each character with the key
		for (int i = 0; i < result.length(); i++) {
			char c = result.charAt(i);
			result.setCharAt(i, (char) (c ^ gg._n));
		}

		return vwg.for_t(result.toString());
	}

	public static String synchronized_super(String s, int step) {
		StringBuilder result = new StringBuilder();

		result.append(s.substring(1));

		// Remove every step-th character
		for (int i = step; i < result.length(); i += step) {
			result.deleteCharAt(i);
		}

		// XOR each character with the key
		for (int i = 0; i < result.length(); i++) {
			char c = result.charAt(i);
			result.setCharAt(i, (char) (c ^ n.goto_static));
		}

		return vwg._h(result.toString());
	}

	public static String _s(String s, int n) {
		StringBuilder result = new StringBuilder();
		result.append(s.substring(1));

		// Remove every n-th character
		for (int i = n; i < result.length(); i += n) {
			result.deleteCharAt(i);
		}

		// XOR each character with the key
		for (int i = 0; i < result.length(); i++) {
			char c = result.charAt(i);
			result.setCharAt(i, (char) (c ^ f.int_enum));
		}

		return vwg._y(result.toString());
	}

	public static String throws_transient(String s, int n) {
		StringBuilder result = new StringBuilder();

		result.append(s.substring(1));

		// Remove every n-th character
		for (int i = n; i < result.length(); i += n) {
			result.deleteCharAt(i);
		}

		// XOR each character with the key
		for (int i = 0; i < result.length(); i++) {
			char c = result.charAt(i);
			result.setCharAt(i, (char) (c ^ y.a_for));
		}

		return vaw.private_int(result.toString());
	}

	public static String z_import(String s, int n) {
		StringBuilder result = new StringBuilder();

		result.append(s.substring(1));

		// Remove every n-th character
		for (int i = n; i < result.length(); i += n) {
			result.deleteCharAt(i);
		}

		// XOR each character with the key
		for (int i = 0; i < result.length(); i++) {
			char c = result.charAt(i);
			result.setCharAt(i, (char) (c ^ y._l));
		}

		return decodeReversed5(result.toString());
	}
}
