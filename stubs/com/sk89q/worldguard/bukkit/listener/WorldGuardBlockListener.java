// Stand-in for WorldGuard 6.1 on Bukkit: refuses liquid flow into a region from a place outside it unless building there is allowed.
package com.sk89q.worldguard.bukkit.listener;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.association.RegionOverlapAssociation;
import com.sk89q.worldguard.protection.flags.DefaultFlag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.managers.RegionManager;

import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockFromToEvent;

public class WorldGuardBlockListener implements Listener {
	private final WorldGuardPlugin plugin;

	public WorldGuardBlockListener(WorldGuardPlugin plugin) {
		this.plugin = plugin;
	}

	public void registerEvents() {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
	public void onBlockFromTo(BlockFromToEvent event) {
		Block from = event.getBlock();
		Block to = event.getToBlock();
		RegionManager manager = plugin.getRegionManager(to.getWorld());
		RegionOverlapAssociation source = new RegionOverlapAssociation(manager.getApplicableRegions(new Vector(from.getX(), from.getY(), from.getZ())).getRegions());
		if (!StateFlag.test(manager.getApplicableRegions(new Vector(to.getX(), to.getY(), to.getZ())).queryState(source, DefaultFlag.BUILD))) event.setCancelled(true);
	}
}
