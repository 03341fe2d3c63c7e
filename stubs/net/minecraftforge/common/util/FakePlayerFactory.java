// Stand-in for Forge 1.7.10: one fake player per profile, created on first request.
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.WorldServer;

public class FakePlayerFactory
{
	private static final Map<GameProfile, FakePlayer> fakePlayers = new HashMap<GameProfile, FakePlayer>();

	public static FakePlayer get(WorldServer world, GameProfile username)
	{
		if (!fakePlayers.containsKey(username))
			fakePlayers.put(username, new FakePlayer(world, username));
		return fakePlayers.get(username);
	}
}
