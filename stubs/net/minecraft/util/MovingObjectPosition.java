// Stand-in for Minecraft 1.7.10: the result of a ray trace (a block side or an entity, and the hit point).
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class MovingObjectPosition
{
	public MovingObjectPosition.MovingObjectType typeOfHit;
	public int blockX;
	public int blockY;
	public int blockZ;
	public int sideHit;
	public Vec3 hitVec;
	public Entity entityHit;

	public MovingObjectPosition(int x, int y, int z, int side, Vec3 hit)
	{
		this(x, y, z, side, hit, true);
	}

	public MovingObjectPosition(int x, int y, int z, int side, Vec3 hit, boolean isBlock)
	{
		this.typeOfHit = isBlock ? MovingObjectPosition.MovingObjectType.BLOCK : MovingObjectPosition.MovingObjectType.MISS;
		this.blockX = x;
		this.blockY = y;
		this.blockZ = z;
		this.sideHit = side;
		this.hitVec = Vec3.createVectorHelper(hit.xCoord, hit.yCoord, hit.zCoord);
	}

	public MovingObjectPosition(Entity entity)
	{
		this(entity, Vec3.createVectorHelper(entity.posX, entity.posY, entity.posZ));
	}

	public MovingObjectPosition(Entity entity, Vec3 hit)
	{
		this.typeOfHit = MovingObjectPosition.MovingObjectType.ENTITY;
		this.entityHit = entity;
		this.hitVec = hit;
	}

	@Override
	public String toString()
	{
		return "HitResult{type=" + this.typeOfHit + ", x=" + this.blockX + ", y=" + this.blockY + ", z=" + this.blockZ + ", f=" + this.sideHit + ", pos=" + this.hitVec + ", entity=" + this.entityHit + '}';
	}

	public enum MovingObjectType
	{
		MISS, BLOCK, ENTITY
	}
}
