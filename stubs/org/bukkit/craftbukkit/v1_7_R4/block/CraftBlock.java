// Stand-in for CraftBukkit 1.7.10: one block position of a Bukkit world.
package org.bukkit.craftbukkit.v1_7_R4.block;

import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_7_R4.CraftWorld;

public class CraftBlock implements Block {
	private final CraftWorld world;
	private final int x;
	private final int y;
	private final int z;

	public CraftBlock(CraftWorld world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public CraftWorld getWorld() {
		return world;
	}

	@Override
	public int getX() {
		return x;
	}

	@Override
	public int getY() {
		return y;
	}

	@Override
	public int getZ() {
		return z;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof CraftBlock)) return false;
		CraftBlock other = (CraftBlock) obj;
		return world.equals(other.world) && x == other.x && y == other.y && z == other.z;
	}

	@Override
	public int hashCode() {
		return ((y << 24) ^ x ^ (z << 12)) ^ world.hashCode();
	}

	@Override
	public String toString() {
		return "CraftBlock{world=" + world.getName() + ",x=" + x + ",y=" + y + ",z=" + z + "}";
	}
}
