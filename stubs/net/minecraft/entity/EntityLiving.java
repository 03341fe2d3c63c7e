// Stand-in for Minecraft 1.7.10: a mob with equipment slots (held item and four armour pieces) that falls and slows down each tick.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase
{
	private final ItemStack[] equipment = new ItemStack[5];

	public EntityLiving(World world)
	{
		super(world);
	}

	@Override
	public void onLivingUpdate()
	{
		// Only gravity and drag move the mob here. Minecraft also applies AI, walking input and
		// jumping.
		super.onLivingUpdate();
		this.motionY -= 0.08D;
		this.moveEntity(this.motionX, this.motionY, this.motionZ);
		this.motionY *= 0.98D;
		this.motionX *= this.onGround ? 0.546D : 0.91D;
		this.motionZ *= this.onGround ? 0.546D : 0.91D;
	}

	@Override
	public ItemStack getHeldItem()
	{
		return this.equipment[0];
	}

	@Override
	public ItemStack getEquipmentInSlot(int slot)
	{
		return this.equipment[slot];
	}

	@Override
	public void setCurrentItemOrArmor(int slot, ItemStack stack)
	{
		this.equipment[slot] = stack;
	}

	@Override
	public void writeEntityToNBT(NBTTagCompound tag)
	{
		super.writeEntityToNBT(tag);
		NBTTagList list = new NBTTagList();
		for (ItemStack stack : this.equipment)
		{
			NBTTagCompound item = new NBTTagCompound();
			if (stack != null)
				stack.writeToNBT(item);
			list.appendTag(item);
		}
		tag.setTag("Equipment", list);
	}

	@Override
	public void readEntityFromNBT(NBTTagCompound tag)
	{
		super.readEntityFromNBT(tag);
		if (tag.hasKey("Equipment", 9))
		{
			NBTTagList list = tag.getTagList("Equipment", 10);
			for (int i = 0; i < this.equipment.length && i < list.tagCount(); i++)
				this.equipment[i] = ItemStack.loadItemStackFromNBT(list.getCompoundTagAt(i));
		}
	}
}
