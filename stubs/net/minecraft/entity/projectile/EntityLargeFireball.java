// Stand-in for Minecraft 1.7.10: a ghast fireball; explodes (with fire) where it hits.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityLargeFireball extends EntityFireball
{
	public int field_92057_e = 1;

	public EntityLargeFireball(World world, EntityLivingBase shooter, double accelX, double accelY, double accelZ)
	{
		super(world, shooter, accelX, accelY, accelZ);
	}

	@Override
	protected void onImpact(MovingObjectPosition hit)
	{
		if (!this.worldObj.isRemote)
		{
			if (hit.entityHit != null)
				hit.entityHit.attackEntityFrom(DamageSource.causeFireballDamage(this, this.shootingEntity), 6.0F);
			// Always breaks blocks here; Minecraft follows the mobGriefing game rule for this
			// argument.
			this.worldObj.newExplosion(null, this.posX, this.posY, this.posZ, (float) this.field_92057_e, true, true);
			this.setDead();
		}
	}

	@Override
	public void writeEntityToNBT(NBTTagCompound tag)
	{
		super.writeEntityToNBT(tag);
		tag.setInteger("ExplosionPower", this.field_92057_e);
	}

	@Override
	public void readEntityFromNBT(NBTTagCompound tag)
	{
		super.readEntityFromNBT(tag);
		if (tag.hasKey("ExplosionPower", 99))
			this.field_92057_e = tag.getInteger("ExplosionPower");
	}
}
