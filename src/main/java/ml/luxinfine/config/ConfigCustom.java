/*
 * Field annotation, readable through reflection at runtime, supplying a name, category, comment,
 * syncable flag and a CustomConfig subclass, all optional.
 */
package ml.luxinfine.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import ml.luxinfine.config.objects.CustomConfig;

@Deprecated
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ConfigCustom
{
	/**
	 * When left out, this is the CustomConfig base class itself.
	 */
	@Deprecated
	public Class <? extends CustomConfig> cfgClass() default CustomConfig.class;
	public String name() default "";
	/**
	 * Fields without a category fall into "general".
	 */
	public String category() default "general";
	public String comment() default "";
	public boolean syncable() default false;
	
}
