/*
 * Holds string constants only: a log message, an NBT-style key, an internal class name and a file
 * message fragment.
 */
package ml.luxinfine._1685651623148;

public final class oxq {
	public static final String _k = "Vault permissions integration registered";
	public static final String _q = "luxinfine_owner";
	public static final String d_finally = "net/minecraft/item/ItemStack";
	public static final String default_void = ".json (";
}
