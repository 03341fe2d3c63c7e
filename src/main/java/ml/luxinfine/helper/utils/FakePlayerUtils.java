/*
 * Finds an EntityPlayer to act for a block, entity or location, using its owner's GameProfile when
 * one can be found and a shared fallback profile otherwise. The getFake methods call the matching
 * tryGetFake and fall back to getWorldFake; every fake player is built through createFake or
 * FakePlayerFactory directly. Owners come, in order, from IOwnerProvider, from an EntityItem's
 * name resolved by PlayerUtils, from EntityUtils.getOwner, and, when
 * ModConfig.enableExtendedOwners is set, from two string tags in the object's serialized NBT. A
 * null world falls back to the server's entity world, and every world is cast to WorldServer.
 */
package ml.luxinfine.helper.utils;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.FMLCommonHandler;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ml.luxinfine._1685651623148.em;
import ml.luxinfine._1685651623148.pc;
import ml.luxinfine.helper.ModConfig;
import ml.luxinfine.helper.utils.objects.IOwnerProvider;
import ml.luxinfine.helper.utils.objects.Location;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.FakePlayerFactory;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.SERVER)
public class FakePlayerUtils
{
    /**
     * Profile used by getWorldFake for every fallback fake, so all fallback fakes share this one
     * identity.
     */
    public static final GameProfile FAKE_PLAYER_PROFILE = new GameProfile(UUID.fromString("42abfe34-de69-c41f-5fe7-befdb65db8ac"), "[LFHelperFake]");
    
    /**
     * Returns a profile only when both keys hold NBT string tags (type 8) and neither value is
     * empty; a missing key, another tag type or an empty string gives an empty Optional.
     */
    public static Optional<GameProfile> readProfile(NBTTagCompound nbt, String nameKey, String uuidKey)
    {
        if(nbt.hasKey(nameKey, 8) && nbt.hasKey(uuidKey, 8))
        {
            String name = nbt.getString(nameKey);
            if(!name.isEmpty())
            {
                String uuid = nbt.getString(uuidKey);
                if(!uuid.isEmpty())
                {
                    // A malformed UUID such as "abc" makes UUID.fromString throw, and that is
                    // caught here and turned into an empty Optional instead of an error.
                    try
                    {
                        return Optional.of(new GameProfile(UUID.fromString(uuid), name));
                    }
                    catch(Throwable err)
                    {
                        return Optional.empty();
                    }
                }
            }
            return Optional.empty();
        }
        else
            return Optional.empty();
    }
    
    /**
     * Owner fake if one is found, else the shared fallback fake; orElse builds its argument first,
     * so getWorldFake runs on every call even when an owner is found.
     */
    public static @Nonnull EntityPlayer getFake(Location l)
    {
        return tryGetFake(l).orElse(getWorldFake(l.getWorld()));
    }
    
    public static @Nonnull EntityPlayer getFake(World world, int x, int y, int z)
    {
        return tryGetFake(world, x, y, z).orElse(getWorldFake(world));
    }
    
    /**
     * Real players are returned as they are; any other entity, or null, goes through getFake.
     */
    public static @Nonnull EntityPlayer getRealOrFake(Entity entity)
    {
        return entity instanceof EntityPlayer ? (EntityPlayer) entity : getFake(entity);
    }
    
    public static @Nonnull EntityPlayer getFake(Entity entity)
    {
        return tryGetFake(entity).orElse(getWorldFake(entity == null ? null : entity.worldObj));
    }

    public static Optional<EntityPlayer> tryGetFake(Location l)
    {
        // A null location yields the fallback fake in the default server world rather than an
        // empty Optional.
        return l == null ? Optional.of(getWorldFake(null)) : tryGetFake(l.getWorld(), l.getX(), l.getY(), l.getZ());
    }
    
    public static Optional<EntityPlayer> tryGetFake(World w, int x, int y, int z)
    {
        // With no world given, the server's entity world is used for the tile lookup and for the
        // fake.
        World world = w == null ? FMLCommonHandler.instance().getMinecraftServerInstance().getEntityWorld() : w;
        final TileEntity tile = world.getTileEntity(x, y, z);
        
        // An IOwnerProvider always decides the result: if it returns no profile, the result is
        // empty and the NBT lookup below is not tried.
        if(tile instanceof IOwnerProvider)
        {
            final GameProfile profile = ((IOwnerProvider) tile)._provideOwner();
            if(profile == null)
                return Optional.empty();
            
            FakePlayer ret = FakePlayerFactory.get((WorldServer) world, profile);
            // The factory may hand back an instance it already made for another world, so the
            // world is set on each call to point it at this one.
            ret.worldObj = world;
            return Optional.of(ret);
        }
        
        // Fallback owner lookup: the tile is written into a fresh compound and the two owner tags
        // are read from it.
        if(ModConfig.enableExtendedOwners && tile != null)
        {
            final NBTTagCompound nbt = new NBTTagCompound();
            tile.writeToNBT(nbt);
            GameProfile profile = readProfile(nbt, em.volatile_u, pc._r).orElse(null);
            return profile == null ? Optional.empty() : Optional.of(createFake(world, profile));
        }
        return Optional.empty();
    }
    
    public static Optional<EntityPlayer> tryGetFake(TileEntity tile)
    {
        if(tile instanceof IOwnerProvider)
        {
            GameProfile profile = ((IOwnerProvider) tile)._provideOwner();
            if(profile == null)
                return Optional.empty();
            
            // A tile with no world falls back to the server's entity world; either way the world
            // must be a WorldServer for the cast.
            final WorldServer world = (WorldServer) (tile.hasWorldObj() ? tile.getWorldObj() : FMLCommonHandler.instance().getMinecraftServerInstance().getEntityWorld());
            FakePlayer ret = FakePlayerFactory.get(world, profile);
            ret.worldObj = world;
            return Optional.of(ret);
        }
        
        if(ModConfig.enableExtendedOwners && tile != null)
        {
            final NBTTagCompound nbt = new NBTTagCompound();
            tile.writeToNBT(nbt);
            GameProfile profile = readProfile(nbt, em.volatile_u, pc._r).orElse(null);
            return profile == null ? Optional.empty() : Optional.of(createFake(tile.getWorldObj(), profile));
        }
        return Optional.empty();
    }

    /**
     * Checks owners in this order: the entity itself as IOwnerProvider, an EntityItem's name, the
     * owner from EntityUtils, then the entity's own NBT. A null entity gives an empty Optional.
     */
    public static Optional<EntityPlayer> tryGetFake(Entity entity)
    {
        if(entity == null)
            return Optional.empty();
        
        if(entity instanceof IOwnerProvider)
        {
            GameProfile profile = ((IOwnerProvider) entity)._provideOwner();
            if(profile == null)
                return Optional.empty();
            
            final WorldServer world = (WorldServer) (entity.worldObj != null ? entity.worldObj : FMLCommonHandler.instance().getMinecraftServerInstance().getEntityWorld());
            FakePlayer ret = FakePlayerFactory.get(world, profile);
            ret.worldObj = world;
            return Optional.of(ret);
        }
        
        if(entity instanceof EntityItem)
        {
            // The name is turned into a UUID by PlayerUtils; if no UUID is found, the item gives
            // no fake at all.
            String name = ((EntityItem) entity).func_145800_j();
            UUID uuid = PlayerUtils.getUUID(name).orElse(null);
            if(uuid != null)
                return Optional.of(createFake(entity.worldObj, new GameProfile(uuid, name)));
            else
                return Optional.empty();
        }
        
        Optional<Entity> owner = EntityUtils.getOwner(entity);
        if(owner.isPresent())
        {
            Entity e = owner.get();
            // A real player owner is returned directly instead of a fake built from its profile.
            if(e instanceof EntityPlayer)
                return Optional.of((EntityPlayer) e);
            else
            {
                // With extended owners off, an owner that is not a player leads to an empty
                // result.
                if(ModConfig.enableExtendedOwners)
                {
                    final NBTTagCompound nbt = new NBTTagCompound();
                    e.writeToNBT(nbt);
                    GameProfile profile = readProfile(nbt, em.volatile_u, pc._r).orElse(null);
                    // If the owner's NBT has no profile, the search recurses on the owner itself,
                    // so a chain of owned entities is walked until a profile, a player or nothing
                    // is found.
                    if(profile != null)
                        return Optional.of(createFake(entity.worldObj, profile));
                    else
                        return tryGetFake(e);
                }
            }
        }
        else
        {
            // With no owner, only the entity's own serialized tags are checked.
            if(ModConfig.enableExtendedOwners)
            {
                final NBTTagCompound nbt = new NBTTagCompound();
                entity.writeToNBT(nbt);
                GameProfile profile = readProfile(nbt, em.volatile_u, pc._r).orElse(null);
                return profile == null ? Optional.empty() : Optional.of(createFake(entity.worldObj, profile));
            }
        }
        return Optional.empty();
    }
    
    /**
     * A null world is replaced by the server's entity world, and the world is reassigned on the
     * result for the same reason as in tryGetFake.
     */
    public static @Nonnull EntityPlayer createFake(@Nullable World w, @Nonnull GameProfile profile)
    {
        final WorldServer world = (WorldServer) (w == null ? FMLCommonHandler.instance().getMinecraftServerInstance().getEntityWorld() : w);
        FakePlayer ret = FakePlayerFactory.get(world, profile);
        ret.worldObj = world;
        return ret;
    }
    
    /**
     * Fake that uses the shared fallback profile in the given world, or in the server's entity
     * world when the world is null.
     */
    public static @Nonnull EntityPlayer getWorldFake(@Nullable World world)
    {
        return createFake(world, FAKE_PLAYER_PROFILE);
    }
}
