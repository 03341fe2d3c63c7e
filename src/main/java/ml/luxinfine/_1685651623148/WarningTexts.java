/*
 * Holds a message prefix with a trailing space, for concatenated messages.
 */
package ml.luxinfine._1685651623148;

public final class WarningTexts {
	public static final String ITEM_PREFIX = "Catalyst item ";
}
