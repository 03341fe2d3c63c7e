/*
 * Holds a skip message, lookup names and one JVM method descriptor.
 */
package ml.luxinfine._1685651623148;

public final class czs {
	public static final String _a = " is not marked syncable, skipped";
	public static final String _x = "getFake";
	public static final String break_super = "count";
	public static final String try_case = "field_147337_i";
	public static final String z_enum = "(Lnet/minecraft/util/DamageSource;F)Z";
}
