// Stand-in for WorldGuard 6.1: a source place, counted as owner of the regions it lies in (used for liquid flow).
package com.sk89q.worldguard.protection.association;

import java.util.List;
import java.util.Set;

import com.sk89q.worldguard.domains.Association;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

public class RegionOverlapAssociation implements RegionAssociable {
	private final Set<ProtectedRegion> source;

	public RegionOverlapAssociation(Set<ProtectedRegion> source) {
		this.source = source;
	}

	@Override
	public Association getAssociation(List<ProtectedRegion> regions) {
		for (ProtectedRegion region : regions) {
			if (region.getId().equals(ProtectedRegion.GLOBAL_REGION) && source.isEmpty() || source.contains(region)) return Association.OWNER;
		}
		return Association.NON_MEMBER;
	}
}
