package ml.luxinfine.config.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class that can contain {@link ConfigValue} fields and sub-categories ({@link ConfigCategory}).
 * */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE })
public @interface ConfigCategory {
	/**
	 * Custom category name.
	 * */
	String value() default "";
}
