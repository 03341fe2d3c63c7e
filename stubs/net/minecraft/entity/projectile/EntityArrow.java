// Stand-in for Minecraft 1.7.10: an arrow and whoever shot it.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.IProjectile;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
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
	public void setThrowableHeading(double x, double y, double z, float velocity, float inaccuracy)
	{
		double length = MathHelper.sqrt_double(x * x + y * y + z * z);
		this.motionX = x / length * velocity;
		this.motionY = y / length * velocity;
		this.motionZ = z / length * velocity;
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
