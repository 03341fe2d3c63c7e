/*
 * Holds the single-colon separator string as one shared constant.
 */
package ml.luxinfine._1685651623148;

public final class Separators {
	public static final String ITEM_SEPARATOR = ":";
}
