/*
 * Holds a single string constant, "rcfg", for shared use.
 */
package ml.luxinfine._1685651623148;

public final class CommandAliases {
	public static final String SHORT = "rcfg";
}
