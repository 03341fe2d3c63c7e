// Stand-in for Bukkit 1.7.10: an online player, an entity known by name and id, who can run commands.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public interface Player extends Entity, OfflinePlayer, CommandSender {
}
