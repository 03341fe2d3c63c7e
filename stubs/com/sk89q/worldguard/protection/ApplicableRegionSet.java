// Stand-in for WorldGuard 6.1: the regions that apply at a place, and the flag values they give.
package com.sk89q.worldguard.protection;

import java.util.Set;

import javax.annotation.Nullable;

import com.sk89q.worldguard.protection.association.RegionAssociable;
import com.sk89q.worldguard.protection.flags.Flag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

public interface ApplicableRegionSet extends Iterable<ProtectedRegion> {
	@Nullable
	StateFlag.State queryState(@Nullable RegionAssociable subject, StateFlag... flags);

	@Nullable
	<V> V queryValue(@Nullable RegionAssociable subject, Flag<V> flag);

	Set<ProtectedRegion> getRegions();
}
