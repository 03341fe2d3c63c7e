/*
 * Static hooks for server and client paths. Two of them are packet codecs for NBT compounds that
 * get past the short length limit by adding an int-length tail. Two more save a GameProfile to NBT
 * and read it back using the same nested keys. The rest attach an owner or exploder before calling
 * into the World. The buffer writer and reader must agree on the split format, and the reader
 * decompresses with the client-only sizeTracker built in the static block.
 */
package ml.luxinfine.helper.asm;

import com.mojang.authlib.GameProfile;

import java.io.IOException;
import java.util.Arrays;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ml.luxinfine._1685651623148.gfv;
import ml.luxinfine._1685651623148.oxq;
import ml.luxinfine._1685651623148.xg;
import ml.luxinfine.helper.utils.FakePlayerUtils;
import ml.luxinfine.helper.utils.objects.IOwnerProvider;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityLargeFireball;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTSizeTracker;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntitySkull;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.common.util.Constants;

import org.apache.commons.lang3.ArrayUtils;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.Invoke;
import team.luxinfine.mcsplitter.api.TargetSide;

public final class ASMHooks
{
    /**
     * Created only on the client by the static block below, so it stays null on the server; its
     * constructor limit is 0 and its overridden accounting method does nothing.
     */
    @Environment(TargetSide.CLIENT)
    public static NBTSizeTracker sizeTracker;

    static
    {
        Invoke.invokeClient(() -> sizeTracker = new NBTSizeTracker(0)
        {
            @Override
            public void func_152450_a(long p_152450_1_)
            {
                // no size limit
            }
        });
    }

    /**
     * Format: a short length, -1 for null; a compressed payload below Short.MAX_VALUE follows
     * directly, otherwise the first 32767 bytes, then an int tail length and the tail. For 40000
     * compressed bytes that is short 32767, 32767 bytes, int 7233, 7233 bytes.
     */
    @Environment(TargetSide.SERVER)
    public static void writeNBTTagCompoundToBuffer(PacketBuffer buffer, NBTTagCompound nbt) throws IOException
    {
        if (nbt == null)
            buffer.writeShort(-1);
        else
        {
            byte[] b = CompressedStreamTools.compress(nbt);

            if (b.length < Short.MAX_VALUE)
            {
                buffer.writeShort(b.length);
                buffer.writeBytes(b);
            } else
            {
                byte[] b1 = Arrays.copyOfRange(b, 0, Short.MAX_VALUE);
                buffer.writeShort(b1.length);
                buffer.writeBytes(b1);
                // A payload of exactly 32767 bytes still writes an int 0 tail, because the reader
                // treats a short of 32767 as a sign that an int follows.
                byte[] b2 = b.length == Short.MAX_VALUE ? new byte[0] : Arrays.copyOfRange(b, Short.MAX_VALUE, b.length);
                buffer.writeInt(b2.length);
                buffer.writeBytes(b2);
            }
        }
    }

    /**
     * The owner is set before spawning so the entity carries it when it joins the world; playerIn
     * must be non-null whenever the entity implements IOwnerProvider.
     */
    @Environment(TargetSide.SERVER)
    public static boolean spawnEntityWithOwner(World world, Entity entity, EntityPlayer playerIn)
    {
        if (entity instanceof IOwnerProvider)
            ((IOwnerProvider) entity)._setOwner(playerIn.getGameProfile());
        return world.spawnEntityInWorld(entity);
    }

    /**
     * Null removes the stored profile tag; otherwise the name and UUID string go into a nested
     * compound under the keys readFromNBT checks, so the profile id must be non-null.
     */
    @Environment(TargetSide.SERVER)
    public static void writeToNBT(@Nonnull NBTTagCompound compound, @Nullable GameProfile profile)
    {
        if (profile == null)
            compound.removeTag(oxq._q);
        else
        {
            NBTTagCompound nbttagcompound = new NBTTagCompound();
            nbttagcompound.setString(xg._n, profile.getName());
            nbttagcompound.setString(gfv._c, profile.getId().toString());
            compound.setTag(oxq._q, nbttagcompound);
        }
    }

    @Environment(TargetSide.SERVER)
    public static Explosion fireballExplosionFix(World world, Entity entity, double x, double y, double z, float strength, boolean isFlaming, boolean isSmoking, EntityLargeFireball fireball)
    {
        // The entity argument is ignored: the fireball's shooter becomes the exploder passed to
        // newExplosion.
        return world.newExplosion(fireball.shootingEntity, x, y, z, strength, isFlaming, isSmoking);
    }

    /**
     * Returns null unless both keys are string tags (type 8), the name is non-empty and the id
     * parses as a UUID; a parse failure is swallowed and also gives null.
     */
    @Nullable
    @Environment(TargetSide.SERVER)
    @SuppressWarnings("Duplicates")
    public static GameProfile readFromNBT(@Nonnull NBTTagCompound compound)
    {
        if (compound.hasKey(oxq._q, Constants.NBT.TAG_COMPOUND))
        {
            NBTTagCompound nbttagcompound = compound.getCompoundTag(oxq._q);

            if (nbttagcompound.hasKey(xg._n, 8) && nbttagcompound.hasKey(gfv._c, 8))
            {
                String name = nbttagcompound.getString(xg._n);

                if (name.isEmpty())
                {
                    return null;
                } else
                {
                    try
                    {
                        return new GameProfile(UUID.fromString(nbttagcompound.getString(gfv._c)), name);
                    } catch (Throwable ignored)
                    {

                    }
                }
            }
        }
        return null;
    }

    @Environment(TargetSide.CLIENT)
    @SuppressWarnings("Duplicates")
    public static NBTTagCompound readNBTTagCompoundFromBuffer(PacketBuffer buffer) throws IOException
    {
        short short1 = buffer.readShort();

        if (short1 < 0)
            return null;
        else
        {
            byte[] b = new byte[short1];
            buffer.readBytes(b);

            // A short of exactly Short.MAX_VALUE means the writer split the payload, so an
            // int-length tail is read and appended before decompressing.
            if (short1 == Short.MAX_VALUE)
            {
                int x = buffer.readInt();
                byte[] b1 = new byte[x];
                buffer.readBytes(b1);
                b = ArrayUtils.addAll(b, b1);
            }

            return CompressedStreamTools.func_152457_a(b, sizeTracker);
        }
    }

    @Environment(TargetSide.SERVER)
    public static boolean spawnWither(World world, Entity entity, TileEntitySkull tileEntity)
    {
        if (entity instanceof IOwnerProvider)
        {
            // No owner is set when no fake player is found for the skull.
            FakePlayerUtils.tryGetFake(tileEntity).ifPresent(player -> ((IOwnerProvider) entity)._setOwner(player.getGameProfile()));
        }
        return world.spawnEntityInWorld(entity);
    }
}
