/*
 * Runtime-retained field annotation holding settings for one config value: a custom name, sync
 * policy, restart flag, numeric bounds, null permission, input mask and the name of a reload
 * method.
 */
package ml.luxinfine.config.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface ConfigValue {
	/**
	 * Custom value name.
	 * */
	String value() default "";
	// Defaults to the NEWER policy with an empty mod list.
	SyncPolicy syncPolicy() default @SyncPolicy(SyncPolicy.SyncPolicyType.NEWER);
	boolean requireRestart() default false;
	/**
	 * Minimal value.
	 * */
	double min() default -Double.MAX_VALUE;
	/**
	 * Maximum value.
	 * */
	double max() default Double.MAX_VALUE;
	// Minimum and maximum default to the full double range, so unset bounds never restrict.
	boolean allowNull() default false;
	String inputMask() default "";
	/** Method that is called on reload */
	String onReload() default "";
}
