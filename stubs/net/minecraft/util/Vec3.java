// Stand-in for Minecraft 1.7.10: a 3D vector.
package net.minecraft.util;

public class Vec3
{
	public double xCoord;
	public double yCoord;
	public double zCoord;

	public static Vec3 createVectorHelper(double x, double y, double z)
	{
		return new Vec3(x, y, z);
	}

	protected Vec3(double x, double y, double z)
	{
		if (x == -0.0D)
			x = 0.0D;
		if (y == -0.0D)
			y = 0.0D;
		if (z == -0.0D)
			z = 0.0D;
		this.xCoord = x;
		this.yCoord = y;
		this.zCoord = z;
	}

	public Vec3 addVector(double x, double y, double z)
	{
		return createVectorHelper(this.xCoord + x, this.yCoord + y, this.zCoord + z);
	}

	public double distanceTo(Vec3 other)
	{
		return MathHelper.sqrt_double(this.squareDistanceTo(other));
	}

	public double squareDistanceTo(Vec3 other)
	{
		double dx = other.xCoord - this.xCoord;
		double dy = other.yCoord - this.yCoord;
		double dz = other.zCoord - this.zCoord;
		return dx * dx + dy * dy + dz * dz;
	}

	public Vec3 getIntermediateWithXValue(Vec3 other, double x)
	{
		double dx = other.xCoord - this.xCoord;
		double dy = other.yCoord - this.yCoord;
		double dz = other.zCoord - this.zCoord;
		if (dx * dx < 1.0000000116860974E-7D)
			return null;
		double t = (x - this.xCoord) / dx;
		return t >= 0.0D && t <= 1.0D ? createVectorHelper(this.xCoord + dx * t, this.yCoord + dy * t, this.zCoord + dz * t) : null;
	}

	public Vec3 getIntermediateWithYValue(Vec3 other, double y)
	{
		double dx = other.xCoord - this.xCoord;
		double dy = other.yCoord - this.yCoord;
		double dz = other.zCoord - this.zCoord;
		if (dy * dy < 1.0000000116860974E-7D)
			return null;
		double t = (y - this.yCoord) / dy;
		return t >= 0.0D && t <= 1.0D ? createVectorHelper(this.xCoord + dx * t, this.yCoord + dy * t, this.zCoord + dz * t) : null;
	}

	public Vec3 getIntermediateWithZValue(Vec3 other, double z)
	{
		double dx = other.xCoord - this.xCoord;
		double dy = other.yCoord - this.yCoord;
		double dz = other.zCoord - this.zCoord;
		if (dz * dz < 1.0000000116860974E-7D)
			return null;
		double t = (z - this.zCoord) / dz;
		return t >= 0.0D && t <= 1.0D ? createVectorHelper(this.xCoord + dx * t, this.yCoord + dy * t, this.zCoord + dz * t) : null;
	}

	@Override
	public String toString()
	{
		return "(" + this.xCoord + ", " + this.yCoord + ", " + this.zCoord + ")";
	}
}
