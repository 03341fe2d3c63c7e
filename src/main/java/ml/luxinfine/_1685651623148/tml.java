/*
 * Holds only string constants and no logic: config warning and error text, partly in Russian, with
 * fragments that begin or end on punctuation so values can be spliced in; a wildcard; a
 * plugin-loader error; a dotted key; a JVM method descriptor; and several method names.
 */
package ml.luxinfine._1685651623148;

public final class tml {
	public static final String _b = "*";
	public static final String _d = ": min/max не применимы к этому типу и игнорируются";
	public static final String _g = "], заменено на [";
	public static final String _r = "This plugin loader cannot load plugins from files";
	public static final String _v = "flowIntoBlock";
	public static final String _z = "luxinfine.config.fieldError";
	public static final String class_g = "Cannot register config ";
	public static final String continue_r = " (";
	public static final String do_throws = "updateTick";
	public static final String e_transient = "(Ljava/lang/Class;Lnet/minecraft/util/AxisAlignedBB;)Ljava/util/List;";
	public static final String goto_short = "snowmanUpdateStart";
	public static final String i_byte = "func_147465_d";
}
