// Stand-in for WorldEdit 6: an immutable 3D point.
package com.sk89q.worldedit;

public class Vector {
	protected final double x;
	protected final double y;
	protected final double z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector(int x, int y, int z) {
		this((double) x, (double) y, (double) z);
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public int getBlockX() {
		return (int) Math.round(x);
	}

	public int getBlockY() {
		return (int) Math.round(y);
	}

	public int getBlockZ() {
		return (int) Math.round(z);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Vector)) return false;
		Vector other = (Vector) obj;
		return other.x == x && other.y == y && other.z == z;
	}

	@Override
	public int hashCode() {
		return ((int) x ^ ((int) z << 12)) ^ ((int) y << 24);
	}

	@Override
	public String toString() {
		return "(" + x + ", " + y + ", " + z + ")";
	}
}
