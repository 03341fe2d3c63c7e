/*
 * Holds the key string "handler" as a single shared constant.
 */
package ml.luxinfine._1685651623148;

public final class HandlerKeys {
	public static final String CLASS_NAME = "handler";
}
