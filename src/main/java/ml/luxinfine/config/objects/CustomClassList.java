/*
 * Keeps a set of CustomClass entries built from Class objects or class names and checks classes,
 * names or objects against them. Adding a name whose entry has no instanceChecker sets
 * needsNameCheck, and isInstance then matches such entries by the object's class name.
 */
package ml.luxinfine.config.objects;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.annotation.Nullable;

import org.apache.commons.lang3.tuple.ImmutablePair;

public class CustomClassList implements Iterable<CustomClass>
{
	public final Set<CustomClass> entries;
	public boolean needsNameCheck;
	
	public CustomClassList()
	{
		this.entries = new HashSet<>(0);
	}
	public CustomClassList(Class<?>... classes)
	{
		this.entries = new HashSet<>(classes.length);
		addClasses(classes);
	}
	public CustomClassList(String... classes)
	{
		this.entries = new HashSet<>(classes.length);
		addClasses(classes);
	}

	public void addClasses(String... classes)
	{
		addClasses(null, classes);
	}
	public void addClasses(Class<?>... classes)
	{
		for(Class<?> clazz : classes)
		{
			entries.add(new CustomClass(clazz));
		}
	}
	@Deprecated
	public void addClasses(ImmutablePair<String, String> logCategory, String... classes)
	{
		for(String className : classes)
		{
			CustomClass customClass = new CustomClass(className);
			// Once set, the flag is never cleared, so one unresolved name keeps name matching on
			// for the whole list.
			if(customClass.instanceChecker == null) needsNameCheck = true;
			entries.add(customClass);
		}
	}

	/**
	 * Uses only matchesName against the class name, never the entry's instanceChecker.
	 */
	public boolean contains(Class<?> clazz)
	{
		if (clazz == null) return false;
		String name = clazz.getName();
		for (CustomClass customClass : entries)
		{
			if (customClass.matchesName(name)) return true;
		}
		return false;
	}
	public boolean contains(String clazzName)
	{
		if (clazzName == null) return false;
		for (CustomClass customClass : entries)
		{
			if (customClass.matchesName(clazzName)) return true;
		}
		return false;
	}

	public boolean isInstance(@Nullable Object tile)
	{
		if (tile == null) return false;
		if (needsNameCheck)
		{
			String name = tile.getClass().getName();
			for (CustomClass customClasse : entries)
			{
				if (customClasse.instanceChecker != null ? customClasse.instanceChecker.isInstance(tile) : customClasse.matchesName(name)) return true;
			}
		}
		else
		{
			for (CustomClass customClasse : entries)
			{
				// Calls instanceChecker on each entry with no null check, so this branch relies on
				// the flag having caught every entry without one.
				if (customClasse.instanceChecker.isInstance(tile)) return true;
			}
		}
		return false;
	}
	
	/**
	 * Order follows HashSet iteration and is not fixed.
	 */
	public ArrayList<String> toStringList()
	{
		ArrayList<String> list = new ArrayList<>(entries.size());
		for(CustomClass c : entries)
			list.add(c.toString());
		return list;
	}
	
	public boolean isEmpty()
	{
		return entries.isEmpty();
	}

	@Override
	public Iterator<CustomClass> iterator()
	{
		// Returns the backing set's iterator, so removing through it changes entries directly.
		return entries.iterator();
	}
}
