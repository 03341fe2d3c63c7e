// Stand-in for WorldGuard 6.1: the world-wide region ("__global__") that holds fallback flags and covers no blocks.
package com.sk89q.worldguard.protection.regions;

import java.awt.geom.Area;

import com.sk89q.worldedit.BlockVector;
import com.sk89q.worldedit.Vector;

public class GlobalProtectedRegion extends ProtectedRegion {
	public GlobalProtectedRegion(String id) {
		super(id);
		min = new BlockVector(0, 0, 0);
		max = new BlockVector(0, 0, 0);
	}

	@Override
	public boolean contains(Vector pt) {
		return false;
	}

	@Override
	Area toArea() {
		return null;
	}
}
