// Stand-in for Minecraft 1.7.10: a small fireball; sets what it hits on fire, or places fire next to the block it hits.
package net.minecraft.entity.projectile;

import net.minecraft.init.Blocks;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntitySmallFireball extends EntityFireball
{
	public EntitySmallFireball(World world, double x, double y, double z, double accelX, double accelY, double accelZ)
	{
		super(world, x, y, z, accelX, accelY, accelZ);
		this.setSize(0.3125F, 0.3125F);
	}

	@Override
	protected void onImpact(MovingObjectPosition hit)
	{
		if (!this.worldObj.isRemote)
		{
			if (hit.entityHit != null)
			{
				if (!hit.entityHit.isImmuneToFire() && hit.entityHit.attackEntityFrom(DamageSource.causeFireballDamage(this, this.shootingEntity), 5.0F))
					hit.entityHit.setFire(5);
			}
			else
			{
				int x = hit.blockX;
				int y = hit.blockY;
				int z = hit.blockZ;
				switch (hit.sideHit)
				{
					case 0:
						--y;
						break;
					case 1:
						++y;
						break;
					case 2:
						--z;
						break;
					case 3:
						++z;
						break;
					case 4:
						--x;
						break;
					case 5:
						++x;
				}
				if (this.worldObj.isAirBlock(x, y, z))
					this.worldObj.setBlock(x, y, z, Blocks.fire);
			}
			this.setDead();
		}
	}
}
