/*
 * Holds the key string "imageResource" as a single shared constant.
 */
package ml.luxinfine._1685651623148;

public final class ImageKeys {
	public static final String IMAGE_RESOURCE = "imageResource";
}
