/*
 * Holds a fragment with a space on each side, for joining message parts.
 */
package ml.luxinfine._1685651623148;

public final class SeparatorTexts {
	public static final String SEPARATOR = " for handler ";
}
