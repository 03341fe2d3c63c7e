// Stand-in for WorldGuard 6.1: applicable regions sorted by priority (children before parents), with the global region as fallback; flag values are worked out as WorldGuard's FlagValueCalculator does.
package com.sk89q.worldguard.protection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import com.sk89q.worldguard.domains.Association;
import com.sk89q.worldguard.protection.association.RegionAssociable;
import com.sk89q.worldguard.protection.flags.DefaultFlag;
import com.sk89q.worldguard.protection.flags.Flag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.flags.StateFlag.State;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

public class RegionResultSet implements ApplicableRegionSet {
	private final List<ProtectedRegion> applicable;
	@Nullable
	private final ProtectedRegion globalRegion;
	private final Set<ProtectedRegion> regionSet;

	public RegionResultSet(List<ProtectedRegion> applicable, @Nullable ProtectedRegion globalRegion) {
		List<ProtectedRegion> sorted = new ArrayList<>(applicable);
		// Equal priorities are ordered here by parent depth, deepest first, where WorldGuard
		// orders them by region id.
		sorted.sort((a, b) -> a.getPriority() != b.getPriority() ? Integer.compare(b.getPriority(), a.getPriority()) : Integer.compare(depth(b), depth(a)));
		this.applicable = sorted;
		this.globalRegion = globalRegion;
		this.regionSet = Collections.unmodifiableSet(new LinkedHashSet<>(sorted));
	}

	private static int depth(ProtectedRegion region) {
		int depth = 0;
		for (ProtectedRegion p = region.getParent(); p != null; p = p.getParent()) depth++;
		return depth;
	}

	private List<ProtectedRegion> withGlobal() {
		if (globalRegion == null) return applicable;
		List<ProtectedRegion> list = new ArrayList<>(applicable);
		list.add(globalRegion);
		return list;
	}

	private int getPriority(ProtectedRegion region) {
		return region == globalRegion ? Integer.MIN_VALUE : region.getPriority();
	}

	@Override
	public State queryState(@Nullable RegionAssociable subject, StateFlag... flags) {
		State value = null;
		for (StateFlag flag : flags) {
			value = StateFlag.combine(value, queryValue(subject, flag));
			if (value == State.DENY) break;
		}
		return value;
	}

	@Override
	@SuppressWarnings("unchecked")
	public <V> V queryValue(@Nullable RegionAssociable subject, Flag<V> flag) {
		int minimumPriority = Integer.MIN_VALUE;
		List<V> considered = new ArrayList<>();
		Set<ProtectedRegion> ignoredParents = new HashSet<>();
		for (ProtectedRegion region : withGlobal()) {
			int priority = getPriority(region);
			if (priority < minimumPriority) break;
			if (ignoredParents.contains(region)) continue;
			V value = getEffectiveFlag(region, flag);
			if (value != null) {
				minimumPriority = priority;
				considered.add(value);
			}
			addParents(ignoredParents, region);
			if (priority != minimumPriority && flag.implicitlySetWithMembership() && getEffectiveFlag(region, DefaultFlag.PASSTHROUGH) != State.ALLOW) minimumPriority = priority;
		}
		if (flag.usesMembershipAsDefault() && considered.isEmpty()) {
			if (subject == null) throw new NullPointerException("The " + flag.getName() + " flag requires a non-null subject");
			Boolean member = getMembership(subject);
			if (member != null) return member ? (V) State.ALLOW : null;
		}
		if (considered.isEmpty()) return flag.getDefault();
		return flag.chooseValue(considered);
	}

	@Nullable
	private Boolean getMembership(RegionAssociable subject) {
		int minimumPriority = Integer.MIN_VALUE;
		Boolean result = null;
		Set<ProtectedRegion> ignored = new HashSet<>();
		for (ProtectedRegion region : withGlobal()) {
			if (getPriority(region) < minimumPriority) break;
			if (getEffectiveFlag(region, DefaultFlag.PASSTHROUGH) == State.ALLOW) continue;
			if (ignored.contains(region)) continue;
			minimumPriority = getPriority(region);
			Association association = subject.getAssociation(Collections.singletonList(region));
			if (association == Association.NON_MEMBER) return false;
			result = true;
			addParents(ignored, region);
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	private <V> V getEffectiveFlag(ProtectedRegion region, Flag<V> flag) {
		if (region == globalRegion) {
			if (flag == DefaultFlag.PASSTHROUGH) {
				return region.hasMembersOrOwners() || region.getFlag(DefaultFlag.PASSTHROUGH) == State.DENY ? null : (V) State.ALLOW;
			}
			if (flag instanceof StateFlag && ((StateFlag) flag).preventsAllowOnGlobal()) {
				State value = region.getFlag((StateFlag) flag);
				return value != State.ALLOW ? (V) value : null;
			}
		}
		// A value is used here whatever region group the flag sets, where WorldGuard uses it only
		// when the subject belongs to that group.
		for (ProtectedRegion current = region; current != null; current = current.getParent()) {
			V value = current.getFlag(flag);
			if (value != null) return value;
		}
		return null;
	}

	private static void addParents(Set<ProtectedRegion> ignored, ProtectedRegion region) {
		for (ProtectedRegion p = region.getParent(); p != null; p = p.getParent()) ignored.add(p);
	}

	@Override
	public Set<ProtectedRegion> getRegions() {
		return regionSet;
	}

	@Override
	public Iterator<ProtectedRegion> iterator() {
		return regionSet.iterator();
	}
}
