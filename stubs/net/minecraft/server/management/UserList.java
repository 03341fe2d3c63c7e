// Stand-in for Minecraft 1.7.10: a user list (kept in memory) mapping keys to entries.
package net.minecraft.server.management;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UserList
{
	public final Map field_152696_d = new HashMap();

	public UserList(File file)
	{
	}

	public void func_152687_a(UserListEntry entry)
	{
		this.field_152696_d.put(this.func_152681_a(entry.func_152640_f()), entry);
	}

	protected String func_152681_a(Object key)
	{
		return key.toString();
	}

	protected boolean func_152692_d(Object key)
	{
		return this.field_152696_d.containsKey(this.func_152681_a(key));
	}
}
