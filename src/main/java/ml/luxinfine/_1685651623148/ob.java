/*
 * Holds a file extension, config and error messages, a format string and method names as
 * constants, plus one helper that reverses a string's UTF-16BE bytes and XORs them with the
 * caller's method name.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public final class ob {
	public static final String _c = ".cfg";
	public static final String _g = "ID предмета должен иметь вид modid:name";
	public static final String _o = "FireSpreadEvent{source=%s, target=%s, fireMeta=%d}";
	public static final String _x = " has wrong type (expected ";
	public static final String break_t = " изменён; новое значение вступит в силу только после перезапуска сервера";
	public static final String c_super = "некорректный размер стака";
	public static final String goto_switch = "getMiddle";
	public static final String import_switch = " has no Bukkit world; fluid flow allowed";
	public static final String interface_v = "func_148542_a";
	public static final String private_else = "Minecraft directory is null";

	// reverses the bytes and xors them with the calling method's name
	public static String _f(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		// Frame 0 of the new exception is this helper and frame 1 is its caller, so the caller's
		// name becomes the key.
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		// Mirrored read with a cycling key: input bytes are taken from the end while key bytes
		// repeat from the start every key-length steps.
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}
}
