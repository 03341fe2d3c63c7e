/*
 * Holds a log message whose {} placeholder is filled by a logger argument.
 */
package ml.luxinfine._1685651623148;

public final class LoadMessages {
	public static final String LOAD_FAILED = "Failed to load NEI handler {}";
}
