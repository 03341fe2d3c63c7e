// Stand-in for Bukkit 1.7.10: a player known by id, online or not.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;

public interface OfflinePlayer {
	String getName();

	UUID getUniqueId();

	Player getPlayer();
}
