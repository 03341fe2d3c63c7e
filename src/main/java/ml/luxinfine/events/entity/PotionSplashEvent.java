/*
 * Cancelable server-side event for a splash potion breaking. It carries the potion entity, the
 * throwing player if there is one, the affected entities, the potion's effects and the hit result.
 * Every field is stored exactly as passed. The two lists are the caller's own instances, so any
 * change a listener makes to them is seen by everyone holding those lists.
 */
package ml.luxinfine.events.entity;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import ml.luxinfine._1685651623148.gfv;
import ml.luxinfine._1685651623148.kq;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.MovingObjectPosition;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

/** Эвент вызывается при разбивании бутылочки с зельем
 * @param entityPotion - бутылочка с зельем
 * @param thrower - игрок, метнувший бутылочку с зельем
 * @param affectedEntities - сущности, на которые воздействует зелье
 * @param potionEffects - эффекты зелья
 * @param impactTarget - цель попадания
 */
@Cancelable
@Environment(value = TargetSide.SERVER)
public final class PotionSplashEvent extends Event
{

	public final EntityPotion entityPotion;
	public final EntityPlayer thrower;
	public final List<EntityLivingBase> affectedEntities;
	public final List<PotionEffect> potionEffects;
	public final MovingObjectPosition impactTarget;

	public PotionSplashEvent(EntityPotion entityPotion, EntityPlayer thrower, List<EntityLivingBase> affectedEntities, List<PotionEffect> potionEffects, MovingObjectPosition impactTarget)
	{
		this.entityPotion = entityPotion;
		this.thrower = thrower;
		this.affectedEntities = affectedEntities;
		this.potionEffects = potionEffects;
		this.impactTarget = impactTarget;
	}

	@Override
	public String toString()
	{
		// Builds its text from the dimension id, the potion damage value, the thrower's name
		// (gfv._k when there is no thrower) and the entity and effect lists. Each list is rendered
		// like "[a, b]", or "[]" when it is empty.
		return String.format(kq._z, 
			entityPotion.worldObj.provider.dimensionId, entityPotion.getPotionDamage(), getThrower().map(EntityPlayer::getCommandSenderName).orElse(gfv._k), Arrays.toString(affectedEntities.stream().map(Entity::toString).toArray()), Arrays.toString(potionEffects.stream().map(PotionEffect::toString).toArray()), impactTarget.toString());
	}

	public EntityPotion getEntityPotion()
	{
		return entityPotion;
	}

	public Optional<EntityPlayer> getThrower()
	{
		// thrower may be null. The getter wraps it in an Optional, so callers must handle the case
		// with no thrower, as toString does.
		return Optional.ofNullable(thrower);
	}

	public List<EntityLivingBase> getAffectedEntities()
	{
		return affectedEntities;
	}

	public List<PotionEffect> getPotionEffects()
	{
		return potionEffects;
	}

	public MovingObjectPosition getImpactTarget()
	{
		return impactTarget;
	}

}
