/*
 * Holds the message name "registerHandlerInfo" as a single shared constant.
 */
package ml.luxinfine._1685651623148;

public final class NEIMessages {
	public static final String ADD_HANDLER = "registerHandlerInfo";
}
