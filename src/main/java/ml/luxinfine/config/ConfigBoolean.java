/*
 * Runtime-retained field annotation carrying a name, category, comment and sync flag for a boolean
 * config entry; it is marked deprecated.
 */
package ml.luxinfine.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Deprecated
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ConfigBoolean
{
	
	public String name() default "";
	/**
	 * Entries fall into the "general" category unless one is given.
	 */
	public String category() default "general";
	public String comment() default "";
	public boolean syncable() default false;
	
}
