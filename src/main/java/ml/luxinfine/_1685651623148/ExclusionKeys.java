/*
 * Holds the key string "excludedModId" as a single shared constant.
 */
package ml.luxinfine._1685651623148;

public final class ExclusionKeys {
	public static final String EXCLUDED_MOD_ID = "excludedModId";
}
