/*
 * Holds the key "handlerWidth", even though the field is named just WIDTH.
 */
package ml.luxinfine._1685651623148;

public final class SizeKeys {
	public static final String WIDTH = "handlerWidth";
}
