// Stand-in for WorldGuard 6.1 on Bukkit: refuses a player's teleport into a region whose entry, or out of one whose exit, is denied to non-members.
package com.sk89q.worldguard.bukkit.listener;

import java.util.Collections;
import java.util.Set;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerTeleportEvent;

import static com.sk89q.worldguard.protection.flags.DefaultFlag.ENTRY;
import static com.sk89q.worldguard.protection.flags.DefaultFlag.EXIT;

public class WorldGuardPlayerListener implements Listener {
	private final WorldGuardPlugin plugin;

	public WorldGuardPlayerListener(WorldGuardPlugin plugin) {
		this.plugin = plugin;
	}

	public void registerEvents() {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
	public void onPlayerTeleport(PlayerTeleportEvent event) {
		LocalPlayer player = plugin.wrapPlayer(event.getPlayer());
		Set<ProtectedRegion> from = regionsAt(event.getFrom());
		Set<ProtectedRegion> to = regionsAt(event.getTo());
		for (ProtectedRegion region : to) {
			if (!from.contains(region) && deniedTo(region, ENTRY, player)) {
				event.setCancelled(true);
				return;
			}
		}
		for (ProtectedRegion region : from) {
			if (!to.contains(region) && deniedTo(region, EXIT, player)) {
				event.setCancelled(true);
				return;
			}
		}
	}

	private Set<ProtectedRegion> regionsAt(Location location) {
		if (location == null || location.getWorld() == null) return Collections.emptySet();
		return plugin.getRegionManager(location.getWorld()).getApplicableRegions(new Vector(location.getX(), location.getY(), location.getZ())).getRegions();
	}

	/**
	 * Reads the flag region by region, taking the value of the nearest ancestor that sets it, and
	 * gives no bypass; WorldGuard's entry and exit handlers query the whole region set by priority
	 * and let players with region bypass through.
	 */
	private static boolean deniedTo(ProtectedRegion region, StateFlag flag, LocalPlayer player) {
		for (ProtectedRegion current = region; current != null; current = current.getParent()) {
			StateFlag.State value = current.getFlag(flag);
			if (value != null) return value == StateFlag.State.DENY && !region.isMember(player);
		}
		return false;
	}
}
