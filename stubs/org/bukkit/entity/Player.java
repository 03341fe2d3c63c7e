// Stand-in for Bukkit 1.7.10: an online player, an entity known by name and id.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;

public interface Player extends Entity, OfflinePlayer {
}
