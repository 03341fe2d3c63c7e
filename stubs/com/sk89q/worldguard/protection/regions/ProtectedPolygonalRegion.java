// Stand-in for WorldGuard 6.1: a region whose X-Z outline is a polygon, between two heights.
package com.sk89q.worldguard.protection.regions;

import java.awt.Polygon;
import java.awt.geom.Area;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.sk89q.worldedit.BlockVector2D;
import com.sk89q.worldedit.Vector;

public class ProtectedPolygonalRegion extends ProtectedRegion {
	private final List<BlockVector2D> points;
	private final int minY;
	private final int maxY;

	public ProtectedPolygonalRegion(String id, List<BlockVector2D> points, int minY, int maxY) {
		super(id);
		if (points.size() < 3) throw new IllegalArgumentException("Polygonal regions need at least three points");
		this.points = Collections.unmodifiableList(new ArrayList<>(points));
		this.minY = Math.min(minY, maxY);
		this.maxY = Math.max(minY, maxY);
		List<Vector> corners = new ArrayList<>();
		for (BlockVector2D point : points) {
			corners.add(new Vector(point.getBlockX(), this.minY, point.getBlockZ()));
			corners.add(new Vector(point.getBlockX(), this.maxY, point.getBlockZ()));
		}
		setMinMaxPoints(corners);
	}

	@Override
	public boolean contains(Vector pt) {
		int x = pt.getBlockX(), y = pt.getBlockY(), z = pt.getBlockZ();
		if (y < minY || y > maxY) return false;
		if (x < min.getBlockX() || x > max.getBlockX() || z < min.getBlockZ() || z > max.getBlockZ()) return false;
		boolean inside = false;
		int n = points.size();
		for (int i = 0, j = n - 1; i < n; j = i++) {
			long xi = points.get(i).getBlockX(), zi = points.get(i).getBlockZ();
			long xj = points.get(j).getBlockX(), zj = points.get(j).getBlockZ();
			long cross = (xj - xi) * (z - zi) - (zj - zi) * (x - xi);
			if (cross == 0 && Math.min(xi, xj) <= x && x <= Math.max(xi, xj) && Math.min(zi, zj) <= z && z <= Math.max(zi, zj)) return true;
			if ((zi > z) != (zj > z) && x < (double) (xj - xi) * (z - zi) / (zj - zi) + xi) inside = !inside;
		}
		return inside;
	}

	@Override
	Area toArea() {
		Polygon polygon = new Polygon();
		for (BlockVector2D point : points) polygon.addPoint(point.getBlockX(), point.getBlockZ());
		return new Area(polygon);
	}
}
