/*
 * Holds the key string "imageHeight" as a single shared constant.
 */
package ml.luxinfine._1685651623148;

public final class ImageSizeKeys {
	public static final String IMAGE_HEIGHT = "imageHeight";
}
