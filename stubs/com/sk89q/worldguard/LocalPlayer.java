// Stand-in for WorldGuard 6.1: a player as WorldGuard sees it, owner or member of regions.
package com.sk89q.worldguard;

import java.util.List;
import java.util.UUID;

import com.sk89q.worldguard.domains.Association;
import com.sk89q.worldguard.protection.association.RegionAssociable;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

public abstract class LocalPlayer implements RegionAssociable {
	public abstract String getName();

	public abstract UUID getUniqueId();

	@Override
	public Association getAssociation(List<ProtectedRegion> regions) {
		boolean member = false;
		for (ProtectedRegion region : regions) {
			if (region.isOwner(this)) return Association.OWNER;
			if (!member && region.isMember(this)) member = true;
		}
		return member ? Association.MEMBER : Association.NON_MEMBER;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof LocalPlayer && ((LocalPlayer) obj).getName().equals(getName());
	}

	@Override
	public int hashCode() {
		return getName().hashCode();
	}
}
