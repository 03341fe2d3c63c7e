/*
 * Holds the key "handlerHeight", even though the field is named Y_POSITION.
 */
package ml.luxinfine._1685651623148;

public final class PositionKeys {
	public static final String Y_POSITION = "handlerHeight";
}
