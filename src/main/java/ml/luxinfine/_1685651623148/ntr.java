/*
 * Holds string constants only: log prefixes, a method name, a JVM descriptor, a list bullet, a
 * format prefix and config messages and keys.
 */
package ml.luxinfine._1685651623148;

/**
 * As compile-time constants these values are inlined at every use, so edits need the users
 * recompiled.
 */
public final class ntr {
	public static final String _d = "[Config] ";
	public static final String _m = "fireFireSpread";
	public static final String _o = "(Lnet/minecraft/world/World;IIILnet/minecraft/block/Block;IIIII)Z";
	public static final String _s = "  - ";
	public static final String _v = "ChunkLocation{x=";
	public static final String native_synchronized = ": поле должно быть public static и не final, значение не прочитано";
	public static final String package_l = " отсутствовал в файле, записано значение по умолчанию";
	public static final String void_short = "luxinfine.config.notFound";
}
