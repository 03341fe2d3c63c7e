/*
 * Holds the version string "1.0" as a single shared constant.
 */
package ml.luxinfine._1685651623148;

public final class NEIVersions {
	public static final String VERSION = "1.0";
}
