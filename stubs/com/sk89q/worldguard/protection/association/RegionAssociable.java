// Stand-in for WorldGuard 6.1: something (a player, a place) with an association to regions.
package com.sk89q.worldguard.protection.association;

import java.util.List;

import com.sk89q.worldguard.domains.Association;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

public interface RegionAssociable {
	Association getAssociation(List<ProtectedRegion> regions);
}
