/*
 * Holds string constants only: config and log message fragments, a tag name, a method name and a
 * JVM descriptor fragment.
 */
package ml.luxinfine._1685651623148;

/**
 * Its fields are compile-time constants, so classes using them embed the values when compiled.
 */
public final class nib {
	public static final String _k = "tag";
	public static final String _m = " (v";
	public static final String _y = ": не дробное число, значение пропущено";
	public static final String _z = ": ожидался тип ";
	public static final String break_f = " с именем \"";
	public static final String break_float = "onEnd";
	public static final String char_q = "damage должен быть числом: ";
	public static final String const_double = "(Lnet/minecraft/world/World;IIILnet/minecraft/block/Block;IIL";
	public static final String g_for = " not found, skipped";
	public static final String g_throw = ", причина: ";
	public static final String transient_r = ": значение выше максимума [";
}
