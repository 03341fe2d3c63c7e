// Stand-in for WorldEdit 6: a block column position on the X-Z plane.
package com.sk89q.worldedit;

public class BlockVector2D extends Vector2D {
	public BlockVector2D(int x, int z) {
		super(x, z);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Vector2D)) return false;
		Vector2D other = (Vector2D) obj;
		return (int) other.getX() == (int) x && (int) other.getZ() == (int) z;
	}

	@Override
	public int hashCode() {
		return (Integer.valueOf((int) x).hashCode() >> 13) ^ Integer.valueOf((int) z).hashCode();
	}
}
