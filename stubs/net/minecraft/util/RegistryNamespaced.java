// Stand-in for Minecraft 1.7.10: a registry of objects by name ("minecraft:" by default) and numeric id.
package net.minecraft.util;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

public class RegistryNamespaced
{
	private final Map<String, Object> byName = new HashMap<String, Object>();
	private final Map<Object, String> names = new IdentityHashMap<Object, String>();
	private final Map<Integer, Object> byId = new HashMap<Integer, Object>();
	private final Map<Object, Integer> ids = new IdentityHashMap<Object, Integer>();

	public void addObject(int id, String name, Object object)
	{
		String key = ensureNamespaced(name);
		this.byName.put(key, object);
		this.names.put(object, key);
		this.byId.put(id, object);
		this.ids.put(object, id);
	}

	public Object getObject(String name)
	{
		return this.byName.get(ensureNamespaced(name));
	}

	public String getNameForObject(Object object)
	{
		return this.names.get(object);
	}

	public int getIDForObject(Object object)
	{
		Integer id = this.ids.get(object);
		return id == null ? -1 : id;
	}

	public Object getObjectById(int id)
	{
		return this.byId.get(id);
	}

	public Set<String> getKeys()
	{
		return this.byName.keySet();
	}

	private static String ensureNamespaced(String name)
	{
		return name.indexOf(':') == -1 ? "minecraft:" + name : name;
	}
}
