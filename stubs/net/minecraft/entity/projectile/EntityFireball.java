// Stand-in for Minecraft 1.7.10: a fireball that accelerates in a direction and calls onImpact on what it hits.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public abstract class EntityFireball extends Entity
{
	public EntityLivingBase shootingEntity;
	public double accelerationX;
	public double accelerationY;
	public double accelerationZ;

	public EntityFireball(World world)
	{
		super(world);
		this.setSize(1.0F, 1.0F);
	}

	public EntityFireball(World world, double x, double y, double z, double accelX, double accelY, double accelZ)
	{
		this(world);
		this.setLocationAndAngles(x, y, z, this.rotationYaw, this.rotationPitch);
		this.setAcceleration(accelX, accelY, accelZ);
	}

	public EntityFireball(World world, EntityLivingBase shooter, double accelX, double accelY, double accelZ)
	{
		this(world);
		this.shootingEntity = shooter;
		this.setLocationAndAngles(shooter.posX, shooter.posY, shooter.posZ, shooter.rotationYaw, shooter.rotationPitch);
		// No random spread is added to the acceleration here, unlike Minecraft, which adds
		// Gaussian noise to it before normalising.
		this.setAcceleration(accelX, accelY, accelZ);
	}

	private void setAcceleration(double x, double y, double z)
	{
		double length = MathHelper.sqrt_double(x * x + y * y + z * z);
		this.accelerationX = x / length * 0.1D;
		this.accelerationY = y / length * 0.1D;
		this.accelerationZ = z / length * 0.1D;
	}

	@Override
	protected void entityInit()
	{
	}

	@Override
	public void onUpdate()
	{
		if (!this.worldObj.isRemote && (this.shootingEntity != null && this.shootingEntity.isDead))
		{
			this.setDead();
			return;
		}
		super.onUpdate();
		this.setFire(1);
		Vec3 from = Vec3.createVectorHelper(this.posX, this.posY, this.posZ);
		Vec3 to = Vec3.createVectorHelper(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
		MovingObjectPosition hit = this.worldObj.func_147447_a(from, to, false, true, false);
		if (hit != null)
			to = Vec3.createVectorHelper(hit.hitVec.xCoord, hit.hitVec.yCoord, hit.hitVec.zCoord);
		Entity closest = null;
		double best = 0.0D;
		for (Object o : this.worldObj.getEntitiesWithinAABBExcludingEntity(this, this.boundingBox.addCoord(this.motionX, this.motionY, this.motionZ).expand(1.0D, 1.0D, 1.0D)))
		{
			Entity entity = (Entity) o;
			if (!entity.canBeCollidedWith() || entity == this.shootingEntity && this.ticksExisted < 25)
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
		if (hit != null)
			this.onImpact(hit);
		this.setPosition(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
		// Drag stays 0.95 even in water, where Minecraft slows fireballs with 0.8 instead.
		this.motionX = (this.motionX + this.accelerationX) * 0.95D;
		this.motionY = (this.motionY + this.accelerationY) * 0.95D;
		this.motionZ = (this.motionZ + this.accelerationZ) * 0.95D;
	}

	protected abstract void onImpact(MovingObjectPosition hit);

	@Override
	public void writeEntityToNBT(NBTTagCompound tag)
	{
		tag.setTag("direction", this.newDoubleNBTList(this.motionX, this.motionY, this.motionZ));
	}

	@Override
	public void readEntityFromNBT(NBTTagCompound tag)
	{
		if (tag.hasKey("direction", 9))
		{
			this.motionX = tag.getTagList("direction", 6).func_150309_d(0);
			this.motionY = tag.getTagList("direction", 6).func_150309_d(1);
			this.motionZ = tag.getTagList("direction", 6).func_150309_d(2);
		}
		else
			this.setDead();
	}
}
