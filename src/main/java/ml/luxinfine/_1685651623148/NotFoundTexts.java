/*
 * Holds a suffix with a leading space, appended after a name.
 */
package ml.luxinfine._1685651623148;

public final class NotFoundTexts {
	public static final String SUFFIX_NOT_FOUND = " not found";
}
