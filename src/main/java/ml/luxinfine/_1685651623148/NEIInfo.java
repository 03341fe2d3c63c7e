/*
 * Holds a plugin display name string as a single shared constant.
 */
package ml.luxinfine._1685651623148;

public final class NEIInfo {
	public static final String NAME = "LuxinfineHelper NEI plugin";
}
