/*
 * Wraps a WorldGuard ProtectedRegion and the world's global region as a Regions.Region, so callers
 * can work with owners, members and flags by UUID and string id. Flag ids are resolved through
 * WorldGuardRegions.findFlag, and values cross this boundary as strings: reads marshal the stored
 * object and writes unmarshal the given text. Each membership change fetches the live domain,
 * edits it and stores it back through the setter.
 */
package ml.luxinfine._1685651623148;

import com.sk89q.worldguard.domains.DefaultDomain;
import com.sk89q.worldguard.protection.flags.Flag;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.Set;
import java.util.UUID;

import ml.luxinfine.helper.integrations.Regions;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

/**
 * Регион WorldGuard в виде Regions.Region; владельцы и участники меняются через setOwners/setMembers (так их видят и дочерние регионы ChildPolygonalRegion/ChildCuboidRegion),
 * флаги, не заданные в регионе, берутся из глобального региона мира
 */
@Environment(TargetSide.SERVER)
public final class WorldGuardRegion implements Regions.Region {
	/**
	 * May be null; then flag reads see only the region's own values.
	 */
	public final ProtectedRegion global;
	public final ProtectedRegion region;

	WorldGuardRegion(ProtectedRegion global, ProtectedRegion region) {
		this.global = global;
		this.region = region;
	}

	@Override
	public Set<UUID> getOwners() {
		return this.region.getOwners().getUniqueIds();
	}

	@Override
	public Set<UUID> getMembers() {
		return this.region.getMembers().getUniqueIds();
	}

	@Override
	public void addOwner(UUID player) {
		DefaultDomain owners = this.region.getOwners();
		owners.addPlayer(player);
		// The domain is edited in place and then passed back to setOwners, so the region's setter
		// runs on every change.
		this.region.setOwners(owners);
	}

	@Override
	public void removeOwner(UUID player) {
		DefaultDomain owners = this.region.getOwners();
		owners.removePlayer(player);
		this.region.setOwners(owners);
	}

	@Override
	public void addMember(UUID player) {
		DefaultDomain members = this.region.getMembers();
		members.addPlayer(player);
		this.region.setMembers(members);
	}

	@Override
	public void removeMember(UUID player) {
		DefaultDomain members = this.region.getMembers();
		members.removePlayer(player);
		this.region.setMembers(members);
	}

	public Object getFlagValue(Flag flag) {
		Object value = this.region.getFlag(flag);
		// Example: the region has no value for a flag but the global region sets one, so the
		// global value is returned; a non-null value on the region always wins.
		return value == null && this.global != null ? this.global.getFlag(flag) : value;
	}

	@Override
	public boolean hasFlag(String id) throws Regions.FlagNotExistsException {
		return this.getFlagValue(WorldGuardRegions.findFlag(id)) != null;
	}

	@Override
	public String getFlag(String id) throws Regions.FlagNotExistsException {
		Flag flag = WorldGuardRegions.findFlag(id);
		Object value = this.getFlagValue(flag);
		return value == null ? null : flag.marshal(value).toString();
	}

	@Override
	public void setFlag(String id, String value) throws Regions.FlagNotExistsException, Regions.InvalidFlagValueException {
		Flag flag = WorldGuardRegions.findFlag(id);
		if (value == null) {
			// A null value clears the flag on this region only, after which reads fall back to the
			// global region.
			this.region.setFlag(flag, null);
			return;
		}
		Object parsed = flag.unmarshal(value);
		// A null parse result is reported as an invalid value instead of clearing the flag.
		if (parsed == null) throw new Regions.InvalidFlagValueException(value);
		this.region.setFlag(flag, parsed);
	}
}
