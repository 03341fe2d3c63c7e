/*
 * Holds the string "charge" as a single shared constant, nothing else.
 */
package ml.luxinfine._1685651623148;

public final class EnergyNBT {
	public static final String ENERGY = "charge";
}
