// Stand-in for WorldGuard 6.1: a box-shaped region between two corners.
package com.sk89q.worldguard.protection.regions;

import java.awt.Rectangle;
import java.awt.geom.Area;
import java.util.Arrays;

import com.sk89q.worldedit.BlockVector;
import com.sk89q.worldedit.Vector;

public class ProtectedCuboidRegion extends ProtectedRegion {
	public ProtectedCuboidRegion(String id, BlockVector pt1, BlockVector pt2) {
		super(id);
		setMinMaxPoints(Arrays.<Vector>asList(pt1, pt2));
	}

	@Override
	public boolean contains(Vector pt) {
		double x = pt.getX(), y = pt.getY(), z = pt.getZ();
		return x >= min.getBlockX() && x < max.getBlockX() + 1
				&& y >= min.getBlockY() && y < max.getBlockY() + 1
				&& z >= min.getBlockZ() && z < max.getBlockZ() + 1;
	}

	@Override
	Area toArea() {
		int x = min.getBlockX(), z = min.getBlockZ();
		return new Area(new Rectangle(x, z, max.getBlockX() - x + 1, max.getBlockZ() - z + 1));
	}
}
