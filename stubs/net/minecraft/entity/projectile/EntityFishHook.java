// Stand-in for Minecraft 1.7.10: a fishing hook and the player who cast it.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityFishHook extends Entity
{
	public EntityPlayer field_146042_b;

	public EntityFishHook(World world)
	{
		super(world);
		this.setSize(0.25F, 0.25F);
	}

	@Override
	protected void entityInit()
	{
	}

	@Override
	public void writeEntityToNBT(NBTTagCompound tag)
	{
	}

	@Override
	public void readEntityFromNBT(NBTTagCompound tag)
	{
	}
}
