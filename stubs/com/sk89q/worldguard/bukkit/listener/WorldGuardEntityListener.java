// Stand-in for WorldGuard 6.1 on Bukkit: refuses damage where pvp or mob-damage is denied, and damage by a player to other entities where the player may not build.
package com.sk89q.worldguard.bukkit.listener;

import java.util.Collections;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.RegionResultSet;
import com.sk89q.worldguard.protection.flags.DefaultFlag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.flags.StateFlag.State;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

public class WorldGuardEntityListener implements Listener {
	private final WorldGuardPlugin plugin;

	public WorldGuardEntityListener(WorldGuardPlugin plugin) {
		this.plugin = plugin;
	}

	public void registerEvents() {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
	public void onEntityDamage(EntityDamageEvent event) {
		if (!(event instanceof EntityDamageByEntityEvent)) return;
		Entity attacker = ((EntityDamageByEntityEvent) event).getDamager();
		Entity defender = event.getEntity();
		if (attacker == null || defender == null) return;
		ApplicableRegionSet defenderSet = regionsAt(defender.getLocation());
		if (defender instanceof Player) {
			if (attacker instanceof Player) {
				LocalPlayer localAttacker = plugin.wrapPlayer((Player) attacker);
				if (defenderSet.queryState(localAttacker, DefaultFlag.PVP) == State.DENY || regionsAt(attacker.getLocation()).queryState(localAttacker, DefaultFlag.PVP) == State.DENY) event.setCancelled(true);
			} else if (defenderSet.queryState(plugin.wrapPlayer((Player) defender), DefaultFlag.MOB_DAMAGE) == State.DENY) {
				event.setCancelled(true);
			}
		} else if (attacker instanceof Player) {
			if (!StateFlag.test(defenderSet.queryState(plugin.wrapPlayer((Player) attacker), DefaultFlag.BUILD))) event.setCancelled(true);
		}
	}

	private ApplicableRegionSet regionsAt(Location location) {
		if (location == null || location.getWorld() == null) return new RegionResultSet(Collections.emptyList(), null);
		return plugin.getRegionManager(location.getWorld()).getApplicableRegions(new Vector(location.getX(), location.getY(), location.getZ()));
	}
}
