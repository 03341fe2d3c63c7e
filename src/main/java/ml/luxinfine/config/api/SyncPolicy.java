/*
 * Annotation choosing a sync mode plus an optional list of mods.
 */
package ml.luxinfine.config.api;

public @interface SyncPolicy {
	SyncPolicyType value();
	String[] mods() default {};
	enum SyncPolicyType {
		NEWER,
		REQUIRE_MODS
	}
}
