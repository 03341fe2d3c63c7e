/*
 * Holds string constants only: internal and binary class names, message fragments, a format
 * string, a namespace, message keys and a prefix.
 */
package ml.luxinfine._1685651623148;

/**
 * These fields are compile-time constants, which javac embeds in every class that reads them.
 */
public final class nu {
	public static final String _a = "ml/luxinfine/helper/utils/FakePlayerUtils";
	public static final String _f = "Блок ";
	public static final String _i = "PistonExtendedEvent{dim=%d, x=%d, y=%d, z=%d, sticky=%b, direction=%s, blocks=%s}";
	public static final String _m = ", found ";
	public static final String catch_r = "net.minecraft.entity.projectile.EntityPotion";
	public static final String implements_m = "minecraft";
	public static final String t_static = "luxinfine.config.reloadRunning";
	public static final String this_switch = "net/minecraft/block/BlockDynamicLiquid";
	public static final String w_try = "disconnect.kicked";
	public static final String while_null = "Class '";
}
