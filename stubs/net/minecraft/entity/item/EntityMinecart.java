// Stand-in for Minecraft 1.7.10: a minecart; createMinecart makes an empty one.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class EntityMinecart extends Entity
{
	public EntityMinecart(World world)
	{
		super(world);
		this.setSize(0.98F, 0.7F);
	}

	public static EntityMinecart createMinecart(World world, double x, double y, double z, int type)
	{
		// The type is ignored and the cart is always empty. Minecraft chooses the cart kind from
		// the type.
		EntityMinecart cart = new EntityMinecartEmpty(world);
		cart.setPosition(x, y, z);
		return cart;
	}

	@Override
	protected void entityInit()
	{
	}

	@Override
	protected void readEntityFromNBT(NBTTagCompound tag)
	{
	}

	@Override
	protected void writeEntityToNBT(NBTTagCompound tag)
	{
	}
}
