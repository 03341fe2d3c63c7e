/*
 * Holds a single string constant, "reloadconfig", for shared use.
 */
package ml.luxinfine._1685651623148;

public final class CommandNames {
	public static final String RELOAD = "reloadconfig";
}
