// Stand-in for Minecraft 1.7.10: the operator list, keyed by player UUID.
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;
import java.io.File;

public class UserListOps extends UserList
{
	public UserListOps(File file)
	{
		super(file);
	}

	@Override
	protected String func_152681_a(Object key)
	{
		return ((GameProfile) key).getId().toString();
	}
}
