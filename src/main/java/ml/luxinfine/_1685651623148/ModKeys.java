/*
 * Holds the key string "modId" as a single shared constant.
 */
package ml.luxinfine._1685651623148;

public final class ModKeys {
	public static final String MOD_ID = "modId";
}
