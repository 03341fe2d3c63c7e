/*
 * Holds string constants only: an error message, method and field names, a JVM descriptor fragment
 * and a log message fragment.
 */
package ml.luxinfine._1685651623148;

public final class kfcn {
	public static final String _f = "Direction can't be null";
	public static final String _g = "getEntitiesWithinAABB";
	public static final String _v = "metaEnd";
	public static final String _w = "func_149664_b";
	public static final String class_l = "(Lnet/minecraft/dispenser/IBlockSource;Lnet/minecraft/item/ItemStack;)L";
	public static final String enum_if = "setBlockMetadata";
	public static final String instanceof_t = ": transformers are already initialized";
	public static final String r_true = "luxinfine$field";
	public static final String void_goto = "quantaPerBlock";
}
