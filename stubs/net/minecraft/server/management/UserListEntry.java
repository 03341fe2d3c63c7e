// Stand-in for Minecraft 1.7.10: one entry of a user list (ops, bans, whitelist) holding its value.
package net.minecraft.server.management;

public class UserListEntry
{
	public final Object field_152642_a;

	public UserListEntry(Object value)
	{
		this.field_152642_a = value;
	}

	public Object func_152640_f()
	{
		return this.field_152642_a;
	}
}
