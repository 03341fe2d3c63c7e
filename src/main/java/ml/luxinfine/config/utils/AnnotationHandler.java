/*
 * Deprecated callback contract: given a field's annotation, Forge Configuration, owning class,
 * field, directory and config name, an implementation reads that field's config value and may
 * throw anything.
 */
package ml.luxinfine.config.utils;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.command.ICommandSender;
import net.minecraftforge.common.config.Configuration;

@Deprecated
public interface AnnotationHandler<A extends Annotation>
{
	void readConfig(A annotation, List<String> lines, ICommandSender sender, Configuration cfg, Class<?> cfgClass, Field field, File dir, String cfgName) throws Throwable;
}
