/*
 * Presents a Regions.Region to WorldGuard as a polygonal protected region, sending owner, member
 * and flag reads and writes to that wrapped region instead of the inherited storage. The getters
 * build a new DefaultDomain on each call. The setters replace the wrapped region's owner or member
 * set entirely. Flags cross between the two as strings: each flag's own marshal turns a value into
 * a string on write, and its unmarshal turns the string back on read.
 */
package ml.luxinfine._1685651623148;

import com.sk89q.worldedit.BlockVector2D;
import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.domains.DefaultDomain;
import com.sk89q.worldguard.protection.flags.DefaultFlag;
import com.sk89q.worldguard.protection.flags.Flag;
import com.sk89q.worldguard.protection.regions.ProtectedPolygonalRegion;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import ml.luxinfine.helper.integrations.Regions;
import ml.luxinfine.helper.utils.PlayerUtils;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

/**
 * Обёртка над Regions.Region в виде полигонального региона WorldGuard
 */
@Environment(TargetSide.SERVER)
public final class ChildPolygonalRegion extends ProtectedPolygonalRegion {
	/**
	 * The backing region. Every override below reads or writes it instead of WorldGuard's own
	 * owner, member and flag fields.
	 */
	public final Regions.Region region;

	ChildPolygonalRegion(Regions.Region region, String id, List<BlockVector2D> points, int minY, int maxY) {
		super(id, points, minY, maxY);
		this.region = region;
	}

	@Override
	public DefaultDomain getOwners() {
		// A new domain is built on every call, so edits to the returned object are not stored.
		// Callers must pass it back through setOwners.
		DefaultDomain domain = new DefaultDomain();
		domain.setPlayerDomain(new RegionPlayerDomain(this.region, false));
		return domain;
	}

	@Override
	public DefaultDomain getMembers() {
		DefaultDomain domain = new DefaultDomain();
		// The only difference from getOwners is the true argument passed to RegionPlayerDomain.
		domain.setPlayerDomain(new RegionPlayerDomain(this.region, true));
		return domain;
	}

	@Override
	public void setOwners(DefaultDomain value) {
		// The owner set is copied before removing from it, so the loop does not iterate the
		// collection it is changing. UUID entries are then added, followed by names resolved to
		// UUIDs. Names that PlayerUtils cannot resolve are skipped silently.
		new HashSet<>(this.region.getOwners()).forEach(this.region::removeOwner);
		value.getUniqueIds().forEach(this.region::addOwner);
		value.getPlayers().stream().map(PlayerUtils::getUUID).forEach(o -> o.ifPresent(this.region::addOwner));
	}

	@Override
	public void setMembers(DefaultDomain value) {
		// Uses the same clear-then-add order as setOwners, applied to members.
		new HashSet<>(this.region.getMembers()).forEach(this.region::removeMember);
		value.getUniqueIds().forEach(this.region::addMember);
		value.getPlayers().stream().map(PlayerUtils::getUUID).forEach(o -> o.ifPresent(this.region::addMember));
	}

	@Override
	public boolean hasMembersOrOwners() {
		return !this.region.getOwners().isEmpty() || !this.region.getMembers().isEmpty();
	}

	@Override
	public boolean isOwner(LocalPlayer player) {
		return this.region.getOwners().contains(player.getUniqueId());
	}

	@Override
	public boolean isMember(LocalPlayer player) {
		return this.region.getMembers().contains(player.getUniqueId());
	}

	@Override
	public boolean isMember(String name) {
		// A name with no resolvable UUID counts as not a member.
		return PlayerUtils.getUUID(name).map(in -> this.region.getMembers().contains(in)).orElse(false);
	}

	@Override
	public boolean isMemberOnly(LocalPlayer player) {
		// Ownership is not checked, so an owner who is also in the member set returns true.
		return this.isMember(player);
	}

	@Override
	public boolean isOwner(String name) {
		return PlayerUtils.getUUID(name).map(in -> this.region.getOwners().contains(in)).orElse(false);
	}

	@Nullable
	@Override
	public <T extends Flag<V>, V> V getFlag(T flag) {
		try {
			// A flag the region lacks, a stored null, and a name unknown to the wrapped region
			// (FlagNotExistsException) all read as null.
			if (!this.region.hasFlag(flag.getName())) return null;
			String value = this.region.getFlag(flag.getName());
			return value == null ? null : flag.unmarshal(value);
		} catch (Regions.FlagNotExistsException e) {
			return null;
		}
	}

	@Override
	public Map<Flag<?>, Object> getFlags() {
		Map<Flag<?>, Object> map = new HashMap<>();
		// Only flags listed in DefaultFlag are collected. Unlike getFlag, a name unknown to the
		// wrapped region is rethrown as IllegalArgumentException.
		for (Flag flag : DefaultFlag.getFlags()) {
			try {
				if (this.region.hasFlag(flag.getName())) {
					String s = this.region.getFlag(flag.getName());
					if (s != null) map.put(flag, flag.unmarshal(s));
				}
			} catch (Regions.FlagNotExistsException ignored) {
				throw new IllegalArgumentException(hr._x + flag.getName() + cmto._r);
			}
		}
		return Collections.unmodifiableMap(map);
	}

	@Override
	public <T extends Flag<V>, V> void setFlag(T flag, @Nullable V value) {
		try {
			// A null value clears the flag. Otherwise the marshalled form is stored as a string.
			if (value == null) this.region.setFlag(flag.getName(), null);
			else this.region.setFlag(flag.getName(), flag.marshal(value).toString());
		} catch (Regions.FlagNotExistsException | Regions.InvalidFlagValueException e) {
			// An unknown flag name, or a value the wrapped region rejects, is rethrown as
			// IllegalArgumentException with the flag name and value in its message.
			throw new IllegalArgumentException(hr._x + flag.getName() + gk.o_transient + value + fxst.boolean_i);
		}
	}

	@Override
	public void setFlags(Map<Flag<?>, Object> flags) {
		// Every DefaultFlag is written, so any flag absent from the map is cleared rather than
		// kept. A failure stops the loop, and flags already written stay changed.
		for (Flag flag : DefaultFlag.getFlags()) {
			Object val = flags.get(flag);
			try {
				if (val == null) this.region.setFlag(flag.getName(), null);
				else this.region.setFlag(flag.getName(), flag.marshal(val).toString());
			} catch (Regions.FlagNotExistsException | Regions.InvalidFlagValueException e) {
				throw new IllegalArgumentException(hr._x + flag.getName() + gk.o_transient + val + fxst.boolean_i);
			}
		}
	}
}
