/*
 * Names a class and tests objects against it, either through an InstanceChecker for a loaded class
 * or by a regex over class names. The Class constructor quotes the name so it matches literally.
 * The String constructor leaves the pattern unset, so matchesName later compiles the name itself
 * as a regex; load failures are swallowed, leaving instanceChecker null.
 */
package ml.luxinfine.config.objects;

import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ml.luxinfine.helper.utils.ReflectionUtils;
import ml.luxinfine.helper.utils.objects.InstanceChecker;

public class CustomClass
{
	public final String name;
	public Pattern compiledPattern;
	public InstanceChecker instanceChecker;

	public CustomClass(@Nonnull Class<?> clazz)
	{
		name = clazz.getName();
		compiledPattern = Pattern.compile(Pattern.quote(name));
		instanceChecker = ReflectionUtils.getInstanceChecker(clazz);
	}
	public CustomClass(String clazz)
	{
		name = clazz;
		try
		{
			instanceChecker = ReflectionUtils.getInstanceChecker(Class.forName(clazz));
		}
		catch (Throwable ignored){}
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (obj instanceof CustomClass)
		{
			return name.equals(((CustomClass) obj).name);
		}
		else if (obj instanceof Class<?>)
		{
			return matchesName(((Class<?>) obj).getName());
		}
		else if (obj instanceof String)
		{
			return name.equals(obj);
		}
		else
		{
			return false;
		}
	}

	@Override
	public int hashCode()
	{
		return name.hashCode();
	}
	
	public boolean isInstance(@Nullable Object tile)
	{
		if (tile == null) return false;
		// Name matching applies only to the object's exact runtime class, not to its superclasses.
		return instanceChecker != null ? instanceChecker.isInstance(tile) : matchesName(tile.getClass().getName());
	}

	public boolean matchesName(String clazzName)
	{
		if (compiledPattern == null) compiledPattern = Pattern.compile(name);
		return compiledPattern.matcher(clazzName).matches();
	}

	@Override
	public String toString()
	{
		return name;
	}
}
