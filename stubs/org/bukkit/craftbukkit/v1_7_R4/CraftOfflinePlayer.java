// Stand-in for CraftBukkit 1.7.10: a player known by id, named from the online player or Forge's username cache.
package org.bukkit.craftbukkit.v1_7_R4;

import java.util.UUID;

import net.minecraftforge.common.UsernameCache;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class CraftOfflinePlayer implements OfflinePlayer {
	private final CraftServer server;
	private final UUID id;

	public CraftOfflinePlayer(CraftServer server, UUID id) {
		this.server = server;
		this.id = id;
	}

	@Override
	public String getName() {
		Player player = getPlayer();
		return player != null ? player.getName() : UsernameCache.getLastKnownUsername(id);
	}

	@Override
	public UUID getUniqueId() {
		return id;
	}

	@Override
	public Player getPlayer() {
		return server.getPlayer(id);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof OfflinePlayer && id.equals(((OfflinePlayer) obj).getUniqueId());
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}
}
