// Stand-in for WorldEdit 6: an immutable point on the X-Z plane.
package com.sk89q.worldedit;

public class Vector2D {
	protected final double x;
	protected final double z;

	public Vector2D(double x, double z) {
		this.x = x;
		this.z = z;
	}

	public Vector2D(int x, int z) {
		this((double) x, (double) z);
	}

	public double getX() {
		return x;
	}

	public double getZ() {
		return z;
	}

	public int getBlockX() {
		return (int) Math.round(x);
	}

	public int getBlockZ() {
		return (int) Math.round(z);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Vector2D)) return false;
		Vector2D other = (Vector2D) obj;
		return other.x == x && other.z == z;
	}

	@Override
	public int hashCode() {
		return ((int) x << 16) ^ (int) z;
	}

	@Override
	public String toString() {
		return "(" + x + ", " + z + ")";
	}
}
