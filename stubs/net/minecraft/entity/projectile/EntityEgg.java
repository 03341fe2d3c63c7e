// Stand-in for Minecraft 1.7.10: a thrown egg; sometimes a chicken hatches where it lands.
package net.minecraft.entity.projectile;

import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.util.EntityDamageSourceIndirect;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityEgg extends EntityThrowable
{
	public EntityEgg(World world)
	{
		super(world);
	}

	@Override
	protected void onImpact(MovingObjectPosition hit)
	{
		if (hit.entityHit != null)
			hit.entityHit.attackEntityFrom(new EntityDamageSourceIndirect("thrown", this, this.getThrower()), 0.0F);
		if (!this.worldObj.isRemote && this.rand.nextInt(8) == 0)
		{
			// Hatches one adult chicken; Minecraft sometimes hatches four, each set as a baby.
			EntityChicken chicken = new EntityChicken(this.worldObj);
			chicken.setLocationAndAngles(this.posX, this.posY, this.posZ, this.rotationYaw, 0.0F);
			this.worldObj.spawnEntityInWorld(chicken);
		}
		if (!this.worldObj.isRemote)
			this.setDead();
	}
}
