// Stand-in for WorldGuard 6.1: the regions of one world, by (lower-case) id, answering point queries.
package com.sk89q.worldguard.protection.managers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.RegionResultSet;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

public final class RegionManager {
	private final Map<String, ProtectedRegion> regions = new LinkedHashMap<>();

	public synchronized void addRegion(ProtectedRegion region) {
		regions.put(region.getId(), region);
	}

	public synchronized boolean hasRegion(String id) {
		return regions.containsKey(id.toLowerCase());
	}

	@Nullable
	public synchronized ProtectedRegion getRegion(String id) {
		return regions.get(id.toLowerCase());
	}

	public synchronized Map<String, ProtectedRegion> getRegions() {
		return Collections.unmodifiableMap(new LinkedHashMap<>(regions));
	}

	/**
	 * Removes the region's children and their descendants with it; WorldGuard's removeRegion(id)
	 * by default keeps the children and clears their parent.
	 */
	@Nullable
	public synchronized Set<ProtectedRegion> removeRegion(String id) {
		ProtectedRegion removed = regions.get(id.toLowerCase());
		if (removed == null) return null;
		Set<ProtectedRegion> result = new HashSet<>();
		result.add(removed);
		boolean found = true;
		while (found) {
			found = false;
			for (ProtectedRegion region : regions.values()) {
				if (!result.contains(region) && region.getParent() != null && result.contains(region.getParent())) {
					result.add(region);
					found = true;
				}
			}
		}
		for (ProtectedRegion region : result) regions.remove(region.getId());
		return result;
	}

	/**
	 * Only regions that contain the point are collected, without their parents, unlike WorldGuard,
	 * which also adds parents.
	 */
	public synchronized ApplicableRegionSet getApplicableRegions(Vector position) {
		List<ProtectedRegion> applicable = new ArrayList<>();
		for (ProtectedRegion region : regions.values()) if (region.contains(position)) applicable.add(region);
		return new RegionResultSet(applicable, regions.get(ProtectedRegion.GLOBAL_REGION));
	}
}
