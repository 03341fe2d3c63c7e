/*
 * Field annotation, readable through reflection at runtime, giving a name, category, comment,
 * float bounds and syncable flag.
 */
package ml.luxinfine.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Deprecated
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ConfigFloatCollection
{
	
	public String name() default "";
	public String category() default "general";
	public String comment() default "";
	/**
	 * Uses -Float.MAX_VALUE because Float.MIN_VALUE is the smallest positive float, so together
	 * the defaults span every finite float.
	 */
	public float min() default -Float.MAX_VALUE;
	public float max() default Float.MAX_VALUE;
	public boolean syncable() default false;
	
}
