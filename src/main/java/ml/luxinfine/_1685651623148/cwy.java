/*
 * Holds field and method names, a JVM class path and message fragments, some of them in Russian.
 */
package ml.luxinfine._1685651623148;

public final class cwy {
	public static final String _f = "size";
	public static final String _r = "net/minecraft/entity/projectile/EntityPotion";
	public static final String _s = "right";
	public static final String _w = "fireFireFormLiquid";
	/**
	 * The trailing space marks this as a prefix, with a name appended right after it.
	 */
	public static final String _y = "Config value ";
	public static final String a_abstract = "ошибка разбора NBT: ";
	public static final String assert_u = "LazyConfigValue field ";
	public static final String byte_assert = "onImpact";
	public static final String final_throw = "func_70097_a";
	public static final String throws_short = "stackSize";
	public static final String y_strictfp = "fireFireFromLightningBolt";
}
