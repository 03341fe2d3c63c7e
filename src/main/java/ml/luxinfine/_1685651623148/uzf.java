package ml.luxinfine._1685651623148;

public final class uzf {
	/**
	 * Holds only string constants: dotted keys, Russian config and NBT messages, a
	 * system-property-style name, a label, and JVM descriptors.
	 */
	public static final String _a = "luxinfine.config.loaded";
	public static final String _k = "NBT должен быть составным тегом {...}";
	public static final String _l = " загружен с предупреждениями:";
	public static final String _p = "fml.deobfuscatedEnvironment";
	public static final String _q = "LuxinfineHelper";
	public static final String _r = "func_70636_d";
	public static final String else_goto = "()V";
	public static final String l_finally = "HopperEvent.Pickup{storage=%s, item=%s}";
	public static final String protected_null = "(III)Z";
}
