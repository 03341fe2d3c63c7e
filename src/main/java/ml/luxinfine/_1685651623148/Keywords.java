/*
 * Holds the keyword string "all" as a single shared constant.
 */
package ml.luxinfine._1685651623148;

public final class Keywords {
	public static final String ALL = "all";
}
