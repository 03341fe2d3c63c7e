// Stand-in for Minecraft 1.7.10: a thrown splash potion; on impact its effects (the stack's CustomPotionEffects) reach the living entities nearby, scaled by distance.
package net.minecraft.entity.projectile;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityPotion extends EntityThrowable
{
	private ItemStack potionDamage;

	public EntityPotion(World world, double x, double y, double z, ItemStack stack)
	{
		super(world, x, y, z);
		this.potionDamage = stack;
	}

	@Override
	protected float getGravityVelocity()
	{
		return 0.05F;
	}

	public int getPotionDamage()
	{
		return this.potionDamage == null ? 0 : this.potionDamage.getItemDamage();
	}

	private List<PotionEffect> getEffects()
	{
		List<PotionEffect> effects = new ArrayList<PotionEffect>();
		if (this.potionDamage != null && this.potionDamage.hasTagCompound())
		{
			NBTTagList list = this.potionDamage.getTagCompound().getTagList("CustomPotionEffects", 10);
			for (int i = 0; i < list.tagCount(); i++)
			{
				PotionEffect effect = PotionEffect.readCustomPotionEffectFromNBT(list.getCompoundTagAt(i));
				if (effect != null)
					effects.add(effect);
			}
		}
		return effects;
	}

	@Override
	protected void onImpact(MovingObjectPosition hit)
	{
		if (!this.worldObj.isRemote)
		{
			// Only the CustomPotionEffects tag counts here; Minecraft also takes the effects given
			// by the potion's damage value.
			List effects = this.getEffects();
			if (effects != null && !effects.isEmpty())
			{
				AxisAlignedBB box = this.boundingBox.expand(4.0D, 2.0D, 4.0D);
				List affected = this.worldObj.getEntitiesWithinAABB(EntityLivingBase.class, box);
				if (affected != null && !affected.isEmpty())
					for (Object o : affected)
					{
						EntityLivingBase living = (EntityLivingBase) o;
						double distance = this.getDistanceSqToEntity(living);
						if (distance < 16.0D)
						{
							double scale = living == hit.entityHit ? 1.0D : 1.0D - Math.sqrt(distance) / 4.0D;
							for (Object e : effects)
							{
								PotionEffect effect = (PotionEffect) e;
								// Instant effects get a duration here too; Minecraft applies them
								// at once through the potion's affectEntity, scaled the same way.
								int duration = (int) (scale * effect.getDuration() + 0.5D);
								if (duration > 20)
									living.addPotionEffect(new PotionEffect(effect.getPotionID(), duration, effect.getAmplifier()));
							}
						}
					}
			}
			this.setDead();
		}
	}

	@Override
	public void readEntityFromNBT(NBTTagCompound tag)
	{
		super.readEntityFromNBT(tag);
		if (tag.hasKey("Potion", 10))
			this.potionDamage = ItemStack.loadItemStackFromNBT(tag.getCompoundTag("Potion"));
		if (this.potionDamage == null)
			this.setDead();
	}

	@Override
	public void writeEntityToNBT(NBTTagCompound tag)
	{
		super.writeEntityToNBT(tag);
		if (this.potionDamage != null)
			tag.setTag("Potion", this.potionDamage.writeToNBT(new NBTTagCompound()));
	}
}
