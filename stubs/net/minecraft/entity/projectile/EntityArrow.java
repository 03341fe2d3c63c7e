// Stand-in for Minecraft 1.7.10: an arrow and whoever shot it; it flies straight and hurts the first entity in its way (a burning arrow sets it on fire).
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.IProjectile;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityArrow extends Entity implements IProjectile
{
	public Entity shootingEntity;
	private double damage = 2.0D;

	public EntityArrow(World world)
	{
		super(world);
		this.setSize(0.5F, 0.5F);
	}

	public EntityArrow(World world, double x, double y, double z)
	{
		this(world);
		this.setPosition(x, y, z);
	}

	@Override
	protected void entityInit()
	{
	}

	@Override
	public void onUpdate()
	{
		// Flies straight with no gravity, drag or block stop and deals its fixed damage;
		// Minecraft's arrow falls, sticks in blocks and scales damage by speed.
		super.onUpdate();
		for (Object o : this.worldObj.getEntitiesWithinAABBExcludingEntity(this, this.boundingBox.addCoord(this.motionX, this.motionY, this.motionZ)))
		{
			Entity hit = (Entity) o;
			if (hit == this.shootingEntity || !hit.canBeCollidedWith())
				continue;
			if (this.isBurning() && !(hit instanceof EntityEnderman))
				hit.setFire(5);
			if (hit.attackEntityFrom(DamageSource.causeArrowDamage(this, this.shootingEntity == null ? this : this.shootingEntity), (float) this.damage))
				this.setDead();
			return;
		}
		this.setPosition(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
	}

	@Override
	public void writeEntityToNBT(NBTTagCompound tag)
	{
		tag.setDouble("damage", this.damage);
	}

	@Override
	public void readEntityFromNBT(NBTTagCompound tag)
	{
		if (tag.hasKey("damage", 99))
			this.damage = tag.getDouble("damage");
	}
}
