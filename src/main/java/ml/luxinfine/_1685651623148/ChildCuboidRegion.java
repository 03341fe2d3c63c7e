/*
 * Gives a WorldGuard cuboid region that stores none of its own ownership, membership or flag
 * state: every overridden accessor forwards to a ChildPolygonalRegion built over the same
 * rectangle. Reads and writes made through either object land in the twin. Geometry and every
 * other region behaviour still come from ProtectedCuboidRegion.
 */
package ml.luxinfine._1685651623148;

import com.sk89q.worldedit.BlockVector;
import com.sk89q.worldedit.BlockVector2D;
import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.domains.DefaultDomain;
import com.sk89q.worldguard.protection.flags.Flag;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;

import java.util.Arrays;
import java.util.Map;

import javax.annotation.Nullable;

import ml.luxinfine.helper.integrations.Regions;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

/**
 * Обёртка над Regions.Region в виде кубоидного региона WorldGuard; владельцы, участники и флаги - как у ChildPolygonalRegion над теми же углами
 */
@Environment(TargetSide.SERVER)
public final class ChildCuboidRegion extends ProtectedCuboidRegion {
	/**
	 * Set once in the constructor and never replaced, so every forwarded call reaches the same
	 * twin.
	 */
	public final ChildPolygonalRegion twin;

	/**
	 * The Regions.Region goes only to the twin. The four points walk the rectangle's corners in
	 * order, for example pt1 (0,10,0) and pt2 (5,20,8) give (0,0), (5,0), (5,8), (0,8) with Y from
	 * 10 to 20.
	 */
	ChildCuboidRegion(Regions.Region region, String id, BlockVector pt1, BlockVector pt2) {
		// The cuboid's own bounds come from the same two corners, so its outline matches the
		// twin's polygon.
		super(id, pt1, pt2);
		this.twin = new ChildPolygonalRegion(region, id, Arrays.asList(new BlockVector2D(pt1.getBlockX(), pt1.getBlockZ()), new BlockVector2D(pt2.getBlockX(), pt1.getBlockZ()),
				new BlockVector2D(pt2.getBlockX(), pt2.getBlockZ()), new BlockVector2D(pt1.getBlockX(), pt2.getBlockZ())), pt1.getBlockY(), pt2.getBlockY());
	}

	@Override
	public DefaultDomain getOwners() {
		// Answers from the twin, not from state held by the superclass.
		return this.twin.getOwners();
	}

	@Override
	public DefaultDomain getMembers() {
		return this.twin.getMembers();
	}

	@Override
	public void setOwners(DefaultDomain value) {
		// Writes go only to the twin, so a later getOwners on either object sees the new value.
		this.twin.setOwners(value);
	}

	@Override
	public void setMembers(DefaultDomain value) {
		this.twin.setMembers(value);
	}

	@Override
	public boolean hasMembersOrOwners() {
		return this.twin.hasMembersOrOwners();
	}

	@Override
	public boolean isOwner(LocalPlayer player) {
		return this.twin.isOwner(player);
	}

	@Override
	public boolean isOwner(String name) {
		return this.twin.isOwner(name);
	}

	@Override
	public boolean isMember(LocalPlayer player) {
		return this.twin.isMember(player);
	}

	@Override
	public boolean isMember(String name) {
		return this.twin.isMember(name);
	}

	@Override
	public boolean isMemberOnly(LocalPlayer player) {
		return this.twin.isMemberOnly(player);
	}

	@Nullable
	@Override
	public <T extends Flag<V>, V> V getFlag(T flag) {
		// All flag reads and writes, including a null value passed to setFlag, go to the twin
		// unchanged.
		return this.twin.getFlag(flag);
	}

	@Override
	public Map<Flag<?>, Object> getFlags() {
		return this.twin.getFlags();
	}

	@Override
	public <T extends Flag<V>, V> void setFlag(T flag, @Nullable V value) {
		this.twin.setFlag(flag, value);
	}

	@Override
	public void setFlags(Map<Flag<?>, Object> flags) {
		this.twin.setFlags(flags);
	}
}
