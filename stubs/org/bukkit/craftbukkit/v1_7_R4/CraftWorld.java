// Stand-in for CraftBukkit 1.7.10: the Bukkit view of a Minecraft world, named "world" or "DIM<n>".
package org.bukkit.craftbukkit.v1_7_R4;

import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_7_R4.block.CraftBlock;

public class CraftWorld implements World {
	private final net.minecraft.world.World world;
	private final String name;

	public CraftWorld(net.minecraft.world.World world) {
		this.world = world;
		int dimension = world.provider.dimensionId;
		// Names come only from the dimension id here; CraftBukkit reads the name from the world's
		// save data.
		this.name = dimension == 0 ? "world" : "DIM" + dimension;
	}

	public net.minecraft.world.World getHandle() {
		return world;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Block getBlockAt(int x, int y, int z) {
		return new CraftBlock(this, x, y, z);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof CraftWorld && ((CraftWorld) obj).world == world;
	}

	@Override
	public int hashCode() {
		return System.identityHashCode(world);
	}

	@Override
	public String toString() {
		return "CraftWorld{name=" + name + "}";
	}
}
