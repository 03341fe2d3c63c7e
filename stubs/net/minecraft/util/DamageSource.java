// Stand-in for Minecraft 1.7.10: a kind of damage (type name, source entities, flags).
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.world.Explosion;

public class DamageSource
{
	public static DamageSource onFire = new DamageSource("onFire").setFireDamage();
	public static DamageSource generic = new DamageSource("generic");
	public String damageType;
	private boolean fireDamage;
	private boolean explosion;

	protected DamageSource(String type)
	{
		this.damageType = type;
	}

	/**
	 * Neither this nor causeArrowDamage marks its damage as projectile damage, unlike Minecraft,
	 * where isProjectile then returns true.
	 */
	public static DamageSource causeFireballDamage(Entity fireball, Entity shooter)
	{
		return shooter == null ? new EntityDamageSourceIndirect("onFire", fireball, fireball).setFireDamage() : new EntityDamageSourceIndirect("fireball", fireball, shooter).setFireDamage();
	}

	public static DamageSource causeArrowDamage(EntityArrow arrow, Entity shooter)
	{
		return new EntityDamageSourceIndirect("arrow", arrow, shooter);
	}

	public static DamageSource setExplosionSource(Explosion explosion)
	{
		return explosion != null && explosion.getExplosivePlacedBy() != null ? new EntityDamageSource("explosion.player", explosion.getExplosivePlacedBy()).setExplosion() : new DamageSource("explosion").setExplosion();
	}

	public boolean isExplosion()
	{
		return this.explosion;
	}

	public DamageSource setExplosion()
	{
		this.explosion = true;
		return this;
	}

	protected DamageSource setFireDamage()
	{
		this.fireDamage = true;
		return this;
	}

	public boolean isFireDamage()
	{
		return this.fireDamage;
	}

	public Entity getSourceOfDamage()
	{
		return this.getEntity();
	}

	public Entity getEntity()
	{
		return null;
	}

	public String getDamageType()
	{
		return this.damageType;
	}
}
