/*
 * Holds a fragment with a space on each side, for concatenated messages.
 */
package ml.luxinfine._1685651623148;

public final class ParseTexts {
	public static final String BAD_META = " has bad meta: ";
}
