// Stand-in for Minecraft 1.7.10: an active potion effect (id, duration, amplifier) that counts down and is saved to NBT.
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;

public class PotionEffect
{
	private final int potionID;
	private int duration;
	private int amplifier;
	private boolean isAmbient;

	public PotionEffect(int id, int duration)
	{
		this(id, duration, 0);
	}

	public PotionEffect(int id, int duration, int amplifier)
	{
		this(id, duration, amplifier, false);
	}

	public PotionEffect(int id, int duration, int amplifier, boolean ambient)
	{
		this.potionID = id;
		this.duration = duration;
		this.amplifier = amplifier;
		this.isAmbient = ambient;
	}

	public void combine(PotionEffect other)
	{
		if (other.amplifier > this.amplifier)
		{
			this.amplifier = other.amplifier;
			this.duration = other.duration;
		}
		else if (other.amplifier == this.amplifier && this.duration < other.duration)
			this.duration = other.duration;
		else if (!other.isAmbient && this.isAmbient)
			this.isAmbient = other.isAmbient;
	}

	public int getPotionID()
	{
		return this.potionID;
	}

	public int getDuration()
	{
		return this.duration;
	}

	public int getAmplifier()
	{
		return this.amplifier;
	}

	public boolean onUpdate(EntityLivingBase entity)
	{
		// The effect is never applied here; the duration only counts down. The game also calls the
		// potion's performEffect on the ticks where it is ready.
		if (this.duration > 0)
			--this.duration;
		return this.duration > 0;
	}

	public String getEffectName()
	{
		return Potion.potionTypes[this.potionID].getName();
	}

	@Override
	public int hashCode()
	{
		return this.potionID;
	}

	@Override
	public String toString()
	{
		return this.amplifier > 0 ? this.getEffectName() + " x " + (this.amplifier + 1) + ", Duration: " + this.duration : this.getEffectName() + ", Duration: " + this.duration;
	}

	@Override
	public boolean equals(Object other)
	{
		if (!(other instanceof PotionEffect))
			return false;
		PotionEffect effect = (PotionEffect) other;
		return this.potionID == effect.potionID && this.amplifier == effect.amplifier && this.duration == effect.duration && this.isAmbient == effect.isAmbient;
	}

	public NBTTagCompound writeCustomPotionEffectToNBT(NBTTagCompound tag)
	{
		tag.setByte("Id", (byte) this.potionID);
		tag.setByte("Amplifier", (byte) this.amplifier);
		tag.setInteger("Duration", this.duration);
		tag.setBoolean("Ambient", this.isAmbient);
		return tag;
	}

	public static PotionEffect readCustomPotionEffectFromNBT(NBTTagCompound tag)
	{
		byte id = tag.getByte("Id");
		if (id >= 0 && id < Potion.potionTypes.length && Potion.potionTypes[id] != null)
			return new PotionEffect(id, tag.getInteger("Duration"), tag.getByte("Amplifier"), tag.getBoolean("Ambient"));
		return null;
	}
}
