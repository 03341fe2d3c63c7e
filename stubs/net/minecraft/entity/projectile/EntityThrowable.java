// Stand-in for Minecraft 1.7.10: a thrown object that flies with gravity and calls onImpact on the first block or entity it hits.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public abstract class EntityThrowable extends Entity implements IProjectile
{
	public EntityLivingBase thrower;
	private String throwerName;

	public EntityThrowable(World world)
	{
		super(world);
		this.setSize(0.25F, 0.25F);
	}

	public EntityThrowable(World world, double x, double y, double z)
	{
		super(world);
		this.setSize(0.25F, 0.25F);
		this.setPosition(x, y, z);
	}

	@Override
	protected void entityInit()
	{
	}

	@Override
	public void onUpdate()
	{
		this.lastTickPosX = this.posX;
		this.lastTickPosY = this.posY;
		this.lastTickPosZ = this.posZ;
		super.onUpdate();
		Vec3 from = Vec3.createVectorHelper(this.posX, this.posY, this.posZ);
		Vec3 to = Vec3.createVectorHelper(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
		MovingObjectPosition hit = this.worldObj.func_147447_a(from, to, false, true, false);
		if (hit != null)
			to = Vec3.createVectorHelper(hit.hitVec.xCoord, hit.hitVec.yCoord, hit.hitVec.zCoord);
		if (!this.worldObj.isRemote)
		{
			Entity closest = null;
			double best = 0.0D;
			EntityLivingBase thrower = this.getThrower();
			for (Object o : this.worldObj.getEntitiesWithinAABBExcludingEntity(this, this.boundingBox.addCoord(this.motionX, this.motionY, this.motionZ).expand(1.0D, 1.0D, 1.0D)))
			{
				Entity entity = (Entity) o;
				if (!entity.canBeCollidedWith() || entity == thrower && this.ticksExisted < 5)
					continue;
				MovingObjectPosition intercept = entity.boundingBox.expand(0.3D, 0.3D, 0.3D).calculateIntercept(from, to);
				if (intercept != null)
				{
					double distance = from.distanceTo(intercept.hitVec);
					if (closest == null || distance < best)
					{
						closest = entity;
						best = distance;
					}
				}
			}
			if (closest != null)
				hit = new MovingObjectPosition(closest);
		}
		if (hit != null)
			this.onImpact(hit);
		this.setPosition(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
		// Drag stays 0.99 even in water, where Minecraft uses 0.8.
		this.motionX *= 0.99D;
		this.motionY *= 0.99D;
		this.motionZ *= 0.99D;
		this.motionY -= this.getGravityVelocity();
	}

	protected float getGravityVelocity()
	{
		return 0.03F;
	}

	protected abstract void onImpact(MovingObjectPosition hit);

	@Override
	public void writeEntityToNBT(NBTTagCompound tag)
	{
		if ((this.throwerName == null || this.throwerName.isEmpty()) && this.thrower != null)
			this.throwerName = this.thrower.getCommandSenderName();
		tag.setString("ownerName", this.throwerName == null ? "" : this.throwerName);
	}

	@Override
	public void readEntityFromNBT(NBTTagCompound tag)
	{
		this.throwerName = tag.getString("ownerName");
		if (this.throwerName.isEmpty())
			this.throwerName = null;
	}

	public EntityLivingBase getThrower()
	{
		// Returns only the stored field; Minecraft, when it is null, looks the thrower up by the
		// saved owner name.
		return this.thrower;
	}
}
