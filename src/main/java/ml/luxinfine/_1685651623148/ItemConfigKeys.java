/*
 * Holds three key strings: image X and Y offsets, and nbtInfo.
 */
package ml.luxinfine._1685651623148;

public final class ItemConfigKeys {
	public static final String IMAGE_X = "imageX";
	public static final String IMAGE_Y = "imageY";
	public static final String ITEM_NBT = "nbtInfo";
}
