/*
 * Holds one dotted key string, identical in value to CommandMessages.USAGE.
 */
package ml.luxinfine._1685651623148;

public final class CommandUsage {
	public static final String KEY = "luxinfine.config.command.usage";
}
