// Stand-in for WorldEdit 6: a 3D block position.
package com.sk89q.worldedit;

public class BlockVector extends Vector {
	public BlockVector(int x, int y, int z) {
		super(x, y, z);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Vector)) return false;
		Vector other = (Vector) obj;
		return (int) other.getX() == (int) x && (int) other.getY() == (int) y && (int) other.getZ() == (int) z;
	}

	@Override
	public int hashCode() {
		return ((int) x << 8) ^ ((int) y << 4) ^ (int) z;
	}
}
