// Stand-in for WorldGuard 6.1 on Bukkit: a Bukkit player, online or not, as a WorldGuard LocalPlayer.
package com.sk89q.worldguard.bukkit;

import java.util.UUID;

import com.sk89q.worldguard.LocalPlayer;

import org.bukkit.OfflinePlayer;

class BukkitOfflinePlayer extends LocalPlayer {
	private final OfflinePlayer player;

	BukkitOfflinePlayer(OfflinePlayer player) {
		this.player = player;
	}

	@Override
	public String getName() {
		String name = player.getName();
		return name == null ? player.getUniqueId().toString() : name;
	}

	@Override
	public UUID getUniqueId() {
		return player.getUniqueId();
	}
}
