// Stand-in for Minecraft 1.7.10: lit TNT that explodes when its fuse runs out; remembers who lit it.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityTNTPrimed extends Entity
{
	public int fuse;
	public EntityLivingBase tntPlacedBy;

	public EntityTNTPrimed(World world)
	{
		super(world);
		this.setSize(0.98F, 0.98F);
		this.yOffset = this.height / 2.0F;
	}

	public EntityTNTPrimed(World world, double x, double y, double z, EntityLivingBase placer)
	{
		this(world);
		this.setPosition(x, y, z);
		this.fuse = 80;
		this.tntPlacedBy = placer;
	}

	@Override
	protected void entityInit()
	{
	}

	@Override
	public void onUpdate()
	{
		// Only the fuse counts down here. Minecraft's primed TNT also falls, moves and slows down
		// each tick.
		if (this.fuse-- <= 0)
		{
			this.setDead();
			if (!this.worldObj.isRemote)
				this.explode();
		}
	}

	private void explode()
	{
		this.worldObj.createExplosion(this, this.posX, this.posY, this.posZ, 4.0F, true);
	}

	@Override
	protected void writeEntityToNBT(NBTTagCompound tag)
	{
		tag.setByte("Fuse", (byte) this.fuse);
	}

	@Override
	protected void readEntityFromNBT(NBTTagCompound tag)
	{
		this.fuse = tag.getByte("Fuse");
	}

	public EntityLivingBase getTntPlacedBy()
	{
		return this.tntPlacedBy;
	}
}
