package ml.luxinfine.config.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import ml.luxinfine.helper.utils.ASMUtils;

/**
 * Marks a class that has a configuration file.<br>
 * Values are declared with {@link ConfigValue}, sub-categories with {@link ConfigCategory}; custom types may implement {@link IConfigSerializable}.
 * */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE })
public @interface Config {
	/**
	 * Name of the configuration file in {@link Config#folder()}.
	 * */
	String value() default "";
	/**
	 * Comment for the main category.
	 * */
	String comment() default "";
	/**
	 * Method in class with {@link Config} annotation that must be called before reading config.
	 * Should be <code>static</code>.
	 * */
	String onPreReload() default "";
	/**
	 * Method in class with {@link Config} annotation that must be called after reading config and applied fields.
	 * Should be <code>static</code>.
	 * */
	String onPostReload() default "";
	/**
	 * Specifies when to load this configuration file.<br>
	 * If {@link Config.ConfigSide#SERVER} specified, will load only when not running on the Minecraft client.<br>
	 * If {@link Config.ConfigSide#CLIENT} specified, will load only on Minecraft client side.<br>
	 * If {@link Config.ConfigSide#BOTH} specified, will always load, regardless of the side.
	 * */
	ConfigSide side() default Config.ConfigSide.SERVER;
	/**
	 * Path to a directory the config will be searched in.
	 * */
	String folder() default "config/Luxinfine/";
	enum ConfigSide {
		SERVER {
			@Override
			public boolean isSupportedSide() {
				return !ASMUtils.isMinecraftClient();
			}
		}
		,CLIENT {
			@Override
			public boolean isSupportedSide() {
				return ASMUtils.isMinecraftClient();
			}
		}
		,BOTH {
			@Override
			public boolean isSupportedSide() {
				return true;
			}
		}
		;
		public abstract boolean isSupportedSide();
	}
}
