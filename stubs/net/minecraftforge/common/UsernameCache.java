// Stand-in for Forge 1.7.10: the last known user name of each player UUID (kept in memory here).
package net.minecraftforge.common;

import com.google.common.collect.ImmutableMap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class UsernameCache
{
	private static final Map<UUID, String> map = new HashMap<UUID, String>();

	private UsernameCache()
	{
	}

	protected static void setUsername(UUID uuid, String username)
	{
		// This stub stores null ids and names. Forge rejects both with an exception.
		map.put(uuid, username);
	}

	public static String getLastKnownUsername(UUID uuid)
	{
		return map.get(uuid);
	}

	public static Map<UUID, String> getMap()
	{
		return ImmutableMap.copyOf(map);
	}
}
