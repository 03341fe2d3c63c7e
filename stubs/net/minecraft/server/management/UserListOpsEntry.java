// Stand-in for Minecraft 1.7.10: an operator entry (profile and permission level).
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;

public class UserListOpsEntry extends UserListEntry
{
	private final int field_152645_a;

	public UserListOpsEntry(GameProfile profile, int permissionLevel)
	{
		super(profile);
		this.field_152645_a = permissionLevel;
	}
}
