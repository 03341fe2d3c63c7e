/*
 * Holds the key string "modName" as a single shared constant.
 */
package ml.luxinfine._1685651623148;

public final class ModNameKeys {
	public static final String MOD_NAME = "modName";
}
