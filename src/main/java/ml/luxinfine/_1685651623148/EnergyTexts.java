/*
 * Holds a message prefix that ends in ": ", ready for the rejected amount.
 */
package ml.luxinfine._1685651623148;

public final class EnergyTexts {
	public static final String NEGATIVE_AMOUNT = "Amount can't be negative: ";
}
