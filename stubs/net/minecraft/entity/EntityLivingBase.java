// Stand-in for Minecraft 1.7.10: a living entity with health, damage, death and potion effects.
package net.minecraft.entity;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity
{
	private final HashMap<Integer, PotionEffect> activePotionsMap = new HashMap<Integer, PotionEffect>();
	public int hurtTime;
	public int hurtResistantTime;
	public int maxHurtResistantTime = 20;
	public int deathTime;
	protected float lastDamage;
	private float health;

	public EntityLivingBase(World world)
	{
		super(world);
		this.setHealth(this.getMaxHealth());
	}

	@Override
	protected void entityInit()
	{
	}

	public float getHealth()
	{
		return this.health;
	}

	public void setHealth(float health)
	{
		this.health = Math.max(0.0F, Math.min(health, this.getMaxHealth()));
	}

	/**
	 * Fixed at 20 in this stub. In Minecraft this comes from the max-health attribute, whose base
	 * value is also 20.
	 */
	public float getMaxHealth()
	{
		return 20.0F;
	}

	@Override
	public boolean isEntityAlive()
	{
		return !this.isDead && this.getHealth() > 0.0F;
	}

	@Override
	public boolean canBeCollidedWith()
	{
		return !this.isDead;
	}

	@Override
	public void onUpdate()
	{
		super.onUpdate();
		this.onLivingUpdate();
	}

	@Override
	public void onEntityUpdate()
	{
		super.onEntityUpdate();
		if (this.getHealth() <= 0.0F)
			this.onDeathUpdate();
		if (this.hurtTime > 0)
			--this.hurtTime;
		if (this.hurtResistantTime > 0)
			--this.hurtResistantTime;
		this.updatePotionEffects();
	}

	/**
	 * This stub only removes the entity after 20 ticks. Minecraft also drops experience and spawns
	 * death particles at that point.
	 */
	protected void onDeathUpdate()
	{
		++this.deathTime;
		if (this.deathTime == 20)
			this.setDead();
	}

	public void onLivingUpdate()
	{
	}

	@Override
	public boolean attackEntityFrom(DamageSource source, float amount)
	{
		if (this.worldObj.isRemote || this.getHealth() <= 0.0F)
			return false;
		if (source.isFireDamage() && this.isImmuneToFire)
			return false;
		if (this.hurtResistantTime > this.maxHurtResistantTime / 2.0F)
		{
			if (amount <= this.lastDamage)
				return false;
			this.damageEntity(source, amount - this.lastDamage);
			this.lastDamage = amount;
		}
		else
		{
			this.lastDamage = amount;
			this.hurtResistantTime = this.maxHurtResistantTime;
			this.damageEntity(source, amount);
			this.hurtTime = 10;
		}
		return true;
	}

	/**
	 * The full amount is subtracted here. Minecraft first reduces it by armour, resistance and
	 * absorption and fires Forge's hurt event.
	 */
	protected void damageEntity(DamageSource source, float amount)
	{
		if (amount <= 0.0F)
			return;
		this.setHealth(this.getHealth() - amount);
	}

	public Collection getActivePotionEffects()
	{
		return this.activePotionsMap.values();
	}

	public void addPotionEffect(PotionEffect effect)
	{
		PotionEffect current = this.activePotionsMap.get(effect.getPotionID());
		if (current != null)
			current.combine(effect);
		else
			this.activePotionsMap.put(effect.getPotionID(), effect);
	}

	protected void updatePotionEffects()
	{
		Iterator<PotionEffect> it = this.activePotionsMap.values().iterator();
		while (it.hasNext())
			if (!it.next().onUpdate(this))
				it.remove();
	}

	@Override
	public void writeEntityToNBT(NBTTagCompound tag)
	{
		tag.setFloat("HealF", this.getHealth());
		tag.setShort("HurtTime", (short) this.hurtTime);
		tag.setShort("DeathTime", (short) this.deathTime);
		if (!this.activePotionsMap.isEmpty())
		{
			NBTTagList effects = new NBTTagList();
			for (PotionEffect effect : this.activePotionsMap.values())
				effects.appendTag(effect.writeCustomPotionEffectToNBT(new NBTTagCompound()));
			tag.setTag("ActiveEffects", effects);
		}
	}

	@Override
	public void readEntityFromNBT(NBTTagCompound tag)
	{
		NBTTagList effects = tag.getTagList("ActiveEffects", 10);
		for (int i = 0; i < effects.tagCount(); i++)
		{
			PotionEffect effect = PotionEffect.readCustomPotionEffectFromNBT(effects.getCompoundTagAt(i));
			if (effect != null)
				this.activePotionsMap.put(effect.getPotionID(), effect);
		}
		if (tag.hasKey("HealF", 99))
			this.setHealth(tag.getFloat("HealF"));
		this.hurtTime = tag.getShort("HurtTime");
		this.deathTime = tag.getShort("DeathTime");
	}

	public abstract ItemStack getHeldItem();

	public abstract ItemStack getEquipmentInSlot(int slot);

	public abstract void setCurrentItemOrArmor(int slot, ItemStack stack);
}
