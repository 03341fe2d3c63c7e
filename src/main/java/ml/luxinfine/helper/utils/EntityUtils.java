/*
 * Server-side helpers that test whether an entity's bounding box overlaps one block cell, and that
 * read or assign the entity credited with an owned entity such as a projectile, primed TNT or
 * tameable mob. The Location overload only unpacks coordinates into the int version. getOwner and
 * setOwner dispatch on runtime type in a fixed order, so the first matching branch wins.
 */
package ml.luxinfine.helper.utils;

import java.util.Optional;

import ml.luxinfine.helper.utils.objects.Location;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityOwnable;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityFireball;
import net.minecraft.entity.projectile.EntityFishHook;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.MathHelper;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.SERVER)
public class EntityUtils
{
    @Deprecated
    public static void kill(Entity entity)
    {
        entity.setDead();
    }
    
    public static boolean isEntityCollideWithBlock(Entity e, Location l)
    {
        return isEntityCollideWithBlock(e, l.getX(), l.getY(), l.getZ());
    }
    
    /**
     * Checks X, then Z, then Y, returning false at the first axis that fails. For each axis the
     * box extents are floored to block indices and the block coordinate must lie in that range.
     * Example: minX 2.0 and maxX 3.0 give floor(2.001)=2 and floor(2.999)=2, so only block x=2
     * qualifies, whereas the unshrunk maxX would also admit x=3.
     */
    public static boolean isEntityCollideWithBlock(Entity e, int bx, int by, int bz)
    {
        // the bounding box is shrunk slightly so that merely touching a block face does not count
        if(!NumberUtils.inRange(bx, MathHelper.floor_double(e.boundingBox.minX + 0.001), MathHelper.floor_double(e.boundingBox.maxX - 0.001)))
            return false;
        else if(!NumberUtils.inRange(bz, MathHelper.floor_double(e.boundingBox.minZ + 0.001), MathHelper.floor_double(e.boundingBox.maxZ - 0.001)))
            return false;
        else
            return NumberUtils.inRange(by, MathHelper.floor_double(e.boundingBox.minY + 0.001), MathHelper.floor_double(e.boundingBox.maxY - 0.001));
    }
    
    /**
     * An empty result comes either from an unmatched type or from a matched type whose owner field
     * holds null.
     */
    public static Optional<Entity> getOwner(Entity e)
    {
        if(e instanceof EntityArrow)
            return Optional.ofNullable(((EntityArrow) e).shootingEntity);
        else if(e instanceof EntityFireball)
            return Optional.ofNullable(((EntityFireball) e).shootingEntity);
        else if(e instanceof EntityFishHook)
            return Optional.ofNullable(((EntityFishHook) e).field_146042_b);
        else if(e instanceof EntityThrowable)
            return Optional.ofNullable(((EntityThrowable) e).thrower);
        else if(e instanceof IEntityOwnable)
            return Optional.ofNullable(((IEntityOwnable) e).getOwner());
        else if(e instanceof EntityTNTPrimed)
            return Optional.ofNullable(((EntityTNTPrimed) e).getTntPlacedBy());
        else
            return Optional.empty();
    }
    
    /**
     * Owners of the wrong type are silently ignored. For example, a non-living owner leaves a
     * fireball unchanged, and a fishing hook accepts only a player.
     */
    public static void setOwner(Entity e, Entity owner)
    {
        if(e instanceof EntityArrow)
        {
            ((EntityArrow) e).shootingEntity = owner;
        }
        else if(e instanceof EntityFireball)
        {
            if(owner instanceof EntityLivingBase)
                ((EntityFireball) e).shootingEntity = (EntityLivingBase) owner;
        }
        else if(e instanceof EntityFishHook)
        {
            if(owner instanceof EntityPlayer)
                ((EntityFishHook) e).field_146042_b = (EntityPlayer) owner;
        }
        else if(e instanceof EntityThrowable)
        {
            if(owner instanceof EntityLivingBase)
                ((EntityThrowable) e).thrower = (EntityLivingBase) owner;
        }
        else if(e instanceof EntityTNTPrimed)
        {
            if(owner instanceof EntityLivingBase)
                ((EntityTNTPrimed) e).tntPlacedBy = (EntityLivingBase) owner;
        }
        else if(e instanceof EntityTameable)
        {
            ((EntityTameable) e).func_152115_b(owner.getPersistentID().toString());
        }
    }
}
