/*
 * Holds the fallback text "Unknown mod" as a single shared constant.
 */
package ml.luxinfine._1685651623148;

public final class DefaultValues {
	public static final String UNKNOWN = "Unknown mod";
}
