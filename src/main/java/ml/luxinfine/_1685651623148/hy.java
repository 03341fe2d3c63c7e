/*
 * Holds string constants: a Russian warning prefix, a class name in dotted form, an internal class
 * name, two other names and a format string with two %s slots.
 */
package ml.luxinfine._1685651623148;

public final class hy {
	public static final String _a = "Внимание: ";
	public static final String _g = "net.minecraft.entity.projectile.EntityLargeFireball";
	public static final String _h = "net/minecraft/block/Block";
	public static final String _i = "func_70014_b";
	public static final String interface_for = "fireBlockSet";
	public static final String public_catch = "DispenserEvent.Pre[location=%s, item=%s]";
}
