// Stand-in for Minecraft 1.7.10: an operator entry (its profile; the permission level is not kept here).
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;

public class UserListOpsEntry extends UserListEntry
{
	public UserListOpsEntry(GameProfile profile, int permissionLevel)
	{
		super(profile);
	}
}
