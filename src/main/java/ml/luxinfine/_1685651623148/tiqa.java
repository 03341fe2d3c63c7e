/*
 * Holds string constants (JVM method descriptors, a Forge class name, a toString format string and
 * config error messages) next to three identical decoders. Each decoder takes the UTF-16BE bytes
 * of its input, walks them from last to first, xors each byte with the repeating bytes of its
 * caller's method name, and builds a new UTF-16BE string from the result.
 */
package ml.luxinfine._1685651623148;

import java.nio.charset.Charset;

public final class tiqa {
	public static final String _i = "deepCopy";
	public static final String _n = "func_150114_a";
	public static final String _p = "ml/luxinfine/helper/utils/objects/InstanceChecker";
	public static final String _v = "net.minecraftforge.fluids.BlockFluidFinite";
	public static final String _x = "func_82482_a";
	public static final String finally_implements = "(Lnet/minecraft/world/World;IIIILnet/minecraft/entity/EntityLivingBase;)V";
	public static final String float_default = "SnowmanSpawnSnowEvent{snowman=%s, target=%s}";
	public static final String instanceof_a = "Invalid config id (allowed A-Z, a-z, 0-9, _): ";
	public static final String strictfp_do = "поле values должно быть JSON-объектом";
	public static final String super_g = "fireEndermanSetBlock";
	public static final String throws_return = "Config categories clash with value names: ";

	// reverses the bytes and xors them with the calling method's name
	public static String _l(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		// Index 0 of the stack trace is this method and index 1 is its caller. So the same input
		// gives a different result from each calling method, and renaming or moving a caller
		// changes what it gets back.
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}

	public static String package_private(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}

	public static String s_true(String input) {
		byte[] data = input.getBytes(Charset.forName("UTF-16BE"));
		byte[] key = new Exception().getStackTrace()[1].getMethodName().getBytes(Charset.forName("UTF-16BE"));
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++)
			result[i] = (byte) (data[(data.length - i - 1)] ^ key[(i % key.length)]);
		return new String(result, Charset.forName("UTF-16BE"));
	}
}
