/*
 * Holds the locale-style string "en_US" as a single shared constant.
 */
package ml.luxinfine._1685651623148;

public final class Defaults {
	public static final String LANGUAGE = "en_US";
}
