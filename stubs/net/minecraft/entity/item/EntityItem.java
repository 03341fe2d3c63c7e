// Stand-in for Minecraft 1.7.10 + Forge: an item stack lying in the world, with its thrower, owner, pickup delay and age.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityItem extends Entity
{
	public int age;
	public int delayBeforeCanPickup;
	private int health = 5;
	private String field_145801_f;
	private String field_145802_g;
	public int lifespan = 6000;
	private ItemStack entityItem;

	public EntityItem(World world, double x, double y, double z)
	{
		super(world);
		this.setSize(0.25F, 0.25F);
		this.yOffset = this.height / 2.0F;
		this.setPosition(x, y, z);
		this.rotationYaw = (float) (Math.random() * 360.0D);
		this.motionX = (float) (Math.random() * 0.2D - 0.1D);
		this.motionY = 0.2D;
		this.motionZ = (float) (Math.random() * 0.2D - 0.1D);
	}

	public EntityItem(World world, double x, double y, double z, ItemStack stack)
	{
		this(world, x, y, z);
		this.setEntityItemStack(stack);
		// Fixed at 6000 in this stub. Forge asks the item for its lifespan, which defaults to
		// 6000.
		this.lifespan = 6000;
	}

	@Override
	protected void entityInit()
	{
	}

	@Override
	public void onUpdate()
	{
		super.onUpdate();
		if (this.delayBeforeCanPickup > 0)
			--this.delayBeforeCanPickup;
		if (!this.onGround)
			this.motionY -= 0.03999999910593033D;
		this.moveEntity(this.motionX, this.motionY, this.motionZ);
		float friction = this.onGround ? 0.58800006F : 0.98F;
		this.motionX *= friction;
		this.motionY *= 0.9800000190734863D;
		this.motionZ *= friction;
		++this.age;
		ItemStack stack = this.getEntityItem();
		// Reaching the lifespan always kills the item here. Forge first fires ItemExpireEvent,
		// which can cancel that and extend the lifespan.
		if (!this.worldObj.isRemote && this.age >= this.lifespan)
			this.setDead();
		if (stack != null && stack.stackSize <= 0)
			this.setDead();
	}

	@Override
	public boolean attackEntityFrom(DamageSource source, float amount)
	{
		// Any item resists explosions in this stub. In Minecraft only a nether star does.
		if (this.getEntityItem() != null && source.isExplosion())
			return false;
		this.health = (int) (this.health - amount);
		if (this.health <= 0)
			this.setDead();
		return false;
	}

	@Override
	public void writeEntityToNBT(NBTTagCompound tag)
	{
		tag.setShort("Health", (short) (byte) this.health);
		tag.setShort("Age", (short) this.age);
		tag.setInteger("Lifespan", this.lifespan);
		if (this.func_145800_j() != null)
			tag.setString("Thrower", this.field_145801_f);
		if (this.func_145798_i() != null)
			tag.setString("Owner", this.field_145802_g);
		if (this.getEntityItem() != null)
			tag.setTag("Item", this.getEntityItem().writeToNBT(new NBTTagCompound()));
	}

	@Override
	public void readEntityFromNBT(NBTTagCompound tag)
	{
		this.health = tag.getShort("Health") & 255;
		this.age = tag.getShort("Age");
		if (tag.hasKey("Owner"))
			this.field_145802_g = tag.getString("Owner");
		if (tag.hasKey("Thrower"))
			this.field_145801_f = tag.getString("Thrower");
		this.setEntityItemStack(ItemStack.loadItemStackFromNBT(tag.getCompoundTag("Item")));
		if (this.entityItem == null || this.entityItem.stackSize <= 0)
			this.setDead();
		if (tag.hasKey("Lifespan"))
			this.lifespan = tag.getInteger("Lifespan");
	}

	public ItemStack getEntityItem()
	{
		return this.entityItem;
	}

	public void setEntityItemStack(ItemStack stack)
	{
		this.entityItem = stack;
	}

	public String func_145798_i()
	{
		return this.field_145802_g;
	}

	public String func_145800_j()
	{
		return this.field_145801_f;
	}

	public void func_145799_b(String thrower)
	{
		this.field_145801_f = thrower;
	}
}
