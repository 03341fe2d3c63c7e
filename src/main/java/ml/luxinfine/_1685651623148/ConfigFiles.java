/*
 * Holds a single string constant, "Luxinfine", for shared use.
 */
package ml.luxinfine._1685651623148;

public final class ConfigFiles {
	public static final String MAIN = "Luxinfine";
}
