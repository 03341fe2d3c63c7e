/*
 * Holds a message fragment ending in "got ", so the bad name follows.
 */
package ml.luxinfine._1685651623148;

public final class HandlerTexts {
	public static final String HANDLER_SEPARATOR = ": invalid item name, expected modid:name[:meta], got ";
}
