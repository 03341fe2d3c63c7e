/*
 * Holds one dotted key string, identical in value to CommandUsage.KEY.
 */
package ml.luxinfine._1685651623148;

public final class CommandMessages {
	public static final String USAGE = "luxinfine.config.command.usage";
}
