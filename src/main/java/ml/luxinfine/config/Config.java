/*
 * Marks a type, readable through reflection at runtime, with a name and a requiredMods string
 * array, both empty unless set.
 */
package ml.luxinfine.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Deprecated
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Config
{
	
	public String name() default "";
	public String[] requiredMods() default {};
	
}
