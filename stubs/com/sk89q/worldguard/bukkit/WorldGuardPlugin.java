// Stand-in for WorldGuard 6.1 on Bukkit: the plugin, its region manager per world, and its listeners.
package com.sk89q.worldguard.bukkit;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.bukkit.listener.WorldGuardBlockListener;
import com.sk89q.worldguard.bukkit.listener.WorldGuardEntityListener;
import com.sk89q.worldguard.bukkit.listener.WorldGuardPlayerListener;
import com.sk89q.worldguard.protection.managers.RegionManager;

import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldGuardPlugin extends JavaPlugin {
	private static WorldGuardPlugin inst;
	private final Map<String, RegionManager> regionManagers = new ConcurrentHashMap<>();

	public WorldGuardPlugin() {
		inst = this;
	}

	public static WorldGuardPlugin inst() {
		return inst;
	}

	@Override
	public void onEnable() {
		new WorldGuardPlayerListener(this).registerEvents();
		new WorldGuardBlockListener(this).registerEvents();
		new WorldGuardEntityListener(this).registerEvents();
	}

	@Override
	public void onDisable() {
		regionManagers.clear();
	}

	public RegionManager getRegionManager(World world) {
		// Each world name gets an empty manager on first use, where WorldGuard loads the world's
		// saved regions.
		return regionManagers.computeIfAbsent(world.getName(), name -> new RegionManager());
	}

	public LocalPlayer wrapPlayer(Player player) {
		return new BukkitOfflinePlayer(player);
	}

	public LocalPlayer wrapOfflinePlayer(OfflinePlayer player) {
		return new BukkitOfflinePlayer(player);
	}
}
