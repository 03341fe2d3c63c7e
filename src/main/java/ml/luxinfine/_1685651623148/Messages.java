/*
 * Holds one error message text as a single shared constant.
 */
package ml.luxinfine._1685651623148;

public final class Messages {
	public static final String NOT_INITIALIZED = "ConfigAPI.log can only be called while a config is being reloaded";
}
