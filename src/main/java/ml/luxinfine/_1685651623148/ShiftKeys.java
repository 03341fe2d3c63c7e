/*
 * Holds the key string "yShift" as a single shared constant.
 */
package ml.luxinfine._1685651623148;

public final class ShiftKeys {
	public static final String Y_SHIFT = "yShift";
}
