// Stand-in for Minecraft 1.7.10: an axis-aligned box with growth, intersection and ray intercept.
package net.minecraft.util;

public class AxisAlignedBB
{
	public double minX;
	public double minY;
	public double minZ;
	public double maxX;
	public double maxY;
	public double maxZ;

	public static AxisAlignedBB getBoundingBox(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
	}

	protected AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		this.minX = minX;
		this.minY = minY;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
	}

	public AxisAlignedBB setBounds(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		this.minX = minX;
		this.minY = minY;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
		return this;
	}

	public AxisAlignedBB addCoord(double x, double y, double z)
	{
		double minX = this.minX, minY = this.minY, minZ = this.minZ, maxX = this.maxX, maxY = this.maxY, maxZ = this.maxZ;
		if (x < 0.0D)
			minX += x;
		if (x > 0.0D)
			maxX += x;
		if (y < 0.0D)
			minY += y;
		if (y > 0.0D)
			maxY += y;
		if (z < 0.0D)
			minZ += z;
		if (z > 0.0D)
			maxZ += z;
		return getBoundingBox(minX, minY, minZ, maxX, maxY, maxZ);
	}

	public AxisAlignedBB expand(double x, double y, double z)
	{
		return getBoundingBox(this.minX - x, this.minY - y, this.minZ - z, this.maxX + x, this.maxY + y, this.maxZ + z);
	}

	public boolean intersectsWith(AxisAlignedBB other)
	{
		return other.maxX > this.minX && other.minX < this.maxX && other.maxY > this.minY && other.minY < this.maxY && other.maxZ > this.minZ && other.minZ < this.maxZ;
	}

	public boolean isVecInside(Vec3 vec)
	{
		return vec.xCoord > this.minX && vec.xCoord < this.maxX && vec.yCoord > this.minY && vec.yCoord < this.maxY && vec.zCoord > this.minZ && vec.zCoord < this.maxZ;
	}

	public MovingObjectPosition calculateIntercept(Vec3 from, Vec3 to)
	{
		Vec3[] hits = {
			from.getIntermediateWithXValue(to, this.minX), from.getIntermediateWithXValue(to, this.maxX),
			from.getIntermediateWithYValue(to, this.minY), from.getIntermediateWithYValue(to, this.maxY),
			from.getIntermediateWithZValue(to, this.minZ), from.getIntermediateWithZValue(to, this.maxZ)};
		int[] sides = {4, 5, 0, 1, 2, 3};
		Vec3 best = null;
		int side = -1;
		for (int i = 0; i < hits.length; i++)
		{
			Vec3 hit = hits[i];
			if (hit == null)
				continue;
			boolean inside = i < 2 ? this.inYZ(hit) : i < 4 ? this.inXZ(hit) : this.inXY(hit);
			if (inside && (best == null || from.squareDistanceTo(hit) < from.squareDistanceTo(best)))
			{
				best = hit;
				side = sides[i];
			}
		}
		return best == null ? null : new MovingObjectPosition(0, 0, 0, side, best);
	}

	private boolean inYZ(Vec3 v)
	{
		return v.yCoord >= this.minY && v.yCoord <= this.maxY && v.zCoord >= this.minZ && v.zCoord <= this.maxZ;
	}

	private boolean inXZ(Vec3 v)
	{
		return v.xCoord >= this.minX && v.xCoord <= this.maxX && v.zCoord >= this.minZ && v.zCoord <= this.maxZ;
	}

	private boolean inXY(Vec3 v)
	{
		return v.xCoord >= this.minX && v.xCoord <= this.maxX && v.yCoord >= this.minY && v.yCoord <= this.maxY;
	}

	@Override
	public String toString()
	{
		return "box[" + this.minX + ", " + this.minY + ", " + this.minZ + " -> " + this.maxX + ", " + this.maxY + ", " + this.maxZ + "]";
	}
}
