/*
 * Holds two key strings, one for image width and one for modRequired.
 */
package ml.luxinfine._1685651623148;

public final class ConfigKeys {
	public static final String IMAGE_WIDTH = "imageWidth";
	public static final String MOD_REQUIRED = "modRequired";
}
