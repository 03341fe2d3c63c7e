/*
 * Holds one number pattern, JVM class and member names, and message fragments.
 */
package ml.luxinfine._1685651623148;

public final class cmto {
	/**
	 * Matches "7" and "-12.5" in full, but not ".5" or "3.", because digits are required on both
	 * sides of the dot.
	 */
	public static final String _i = "-?\\d+(\\.\\d+)?";
	public static final String _q = "net.minecraft.block.BlockTripWire";
	public static final String _r = " does not exist";
	public static final String _t = "tryCatchFire";
	public static final String _w = "Failed to invoke post-reload method ";
	public static final String _z = "func_147449_b";
	public static final String long_x = "ml/luxinfine/helper/tiles/OwnedTile";
	public static final String throws_h = "(Lnet/minecraft/entity/Entity;Lnet/minecraft/util/DamageSource;FB)Z";
}
