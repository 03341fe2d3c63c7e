/*
 * Holds string constants that other code reads by name: a plain word, a JVM method descriptor and
 * one more name.
 */
package ml.luxinfine._1685651623148;

public final class hx {
	public static final String default_synchronized = "Adapter";
	public static final String implements_final = "(Lnet/minecraft/item/ItemStack;Lnet/minecraft/entity/player/EntityPlayer;Lnet/minecraft/world/World;IIIIFFF)Z";
	public static final String try_break = "fireFireBurn";
}
