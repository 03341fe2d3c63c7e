/*
 * Holds a channel name string as a single shared constant.
 */
package ml.luxinfine._1685651623148;

public final class NEIChannels {
	public static final String CHANNEL = "NotEnoughItems";
}
