/*
 * Holds a message name and a log message with one {} placeholder.
 */
package ml.luxinfine._1685651623148;

public final class MessageTexts {
	public static final String ADD_RECIPE_CATALYST = "addRecipeCatalyst";
	public static final String NOT_HANDLER = "{} is not a JEIHandler, skipped";
}
