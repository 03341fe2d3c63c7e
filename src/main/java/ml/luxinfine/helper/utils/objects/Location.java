/*
 * Holds a block position plus a dimension id, built on ChunkCoordinates. Constructors that take
 * IWorldAccess or IBlockAccess find the dimension through WorldUtils.extractWorld, and use 0 when
 * no World comes back. Double coordinates are floored. World-dependent getters resolve the
 * WorldServer from dim through DimensionManager on each call. toString and create(String) share
 * one separator, so the text form parses back, and readFromNBT and writeToNBT persist the four
 * fields. Mutators change the instance and return it; copy gives an independent instance.
 */
package ml.luxinfine.helper.utils.objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ml.luxinfine._1685651623148.gg;
import ml.luxinfine._1685651623148.lzn;
import ml.luxinfine._1685651623148.wn;
import ml.luxinfine.helper.utils.WorldUtils;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.IWorldAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.util.ForgeDirection;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.SERVER)
public class Location extends ChunkCoordinates
{
    /**
     * Dimension id; it is public, mutable and part of equality.
     */
    public int dim;

    public Location(int x, int y, int z, int dim)
    {
        super(x, y, z);
        this.dim = dim;
    }

    public Location(int x, int y, int z, IWorldAccess worldAccess)
    {
        // Falls back to dimension 0 when no World can be extracted.
        this(x, y, z, WorldUtils.extractWorld(worldAccess).map(world -> world.provider.dimensionId).orElse(0));
    }

    public Location(int x, int y, int z, IBlockAccess blockAccess)
    {
        this(x, y, z, WorldUtils.extractWorld(blockAccess).map(world -> world.provider.dimensionId).orElse(0));
    }

    public Location(int x, int y, int z, @Nonnull World world)
    {
        this(x, y, z, world.provider.dimensionId);
    }

    public Location(double x, double y, double z, IWorldAccess worldAccess)
    {
        this(x, y, z, WorldUtils.extractWorld(worldAccess).map(world -> world.provider.dimensionId).orElse(0));
    }

    public Location(double x, double y, double z, IBlockAccess blockAccess)
    {
        this(x, y, z, WorldUtils.extractWorld(blockAccess).map(world -> world.provider.dimensionId).orElse(0));
    }

    public Location(double x, double y, double z, @Nonnull World world)
    {
        // Math.floor before the cast rounds negatives down: -0.5 becomes -1, whereas a bare (int)
        // cast would give 0.
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z), world.provider.dimensionId);
    }

    public Location(double x, double y, double z, int dim)
    {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z), dim);
    }

    public static Location create(@Nonnull TileEntity te)
    {
        return new Location(te.xCoord, te.yCoord, te.zCoord, te.getWorldObj());
    }

    public static Location create(@Nonnull Entity e)
    {
        return new Location(e.posX, e.posY, e.posZ, e.dimension);
    }

    @Nullable
    public static Location create(@Nonnull String pattern)
    {
        // Only the first four fields are read. Fewer fields or a non-numeric field throws inside
        // the try, so the method returns null.
        String[] parts = pattern.split(gg.native_y);
        try
        {
            return new Location(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
        } catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Moves the position in place by amount blocks along side; a negative amount moves the
     * opposite way.
     */
    public Location modifyPositionFromSide(@Nonnull ForgeDirection side, int amount)
    {
        this.posX += side.offsetX * amount;
        this.posY += side.offsetY * amount;
        this.posZ += side.offsetZ * amount;
        return this;
    }

    public double getDistance(double x, double y, double z)
    {
        // Straight-line distance, for example from (0,0,0) to (3,4,0) it is 5.
        double dx = this.posX - x;
        double dy = this.posY - y;
        double dz = this.posZ - z;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /**
     * The dimension is ignored. This overload measures between block corners, while the Entity
     * overload uses the entity's exact position.
     */
    public double getDistance(@Nonnull Location location)
    {
        return getDistance(location.getX(), location.getY(), location.getZ());
    }

    public double getDistance(@Nonnull Entity entity)
    {
        return getDistance(entity.posX, entity.posY, entity.posZ);
    }

    public TileEntity getTileEntity()
    {
        // This and the following world lookups call getWorld each time and assume the dimension is
        // loaded.
        return getWorld().getTileEntity(posX, posY, posZ);
    }

    public Block getBlock()
    {
        return getWorld().getBlock(posX, posY, posZ);
    }

    public int getBlockMetadata()
    {
        return getWorld().getBlockMetadata(posX, posY, posZ);
    }

    public WorldServer getWorld()
    {
        return DimensionManager.getWorld(this.dim);
    }

    public Chunk getChunk()
    {
        // Takes block coordinates; the conversion to chunk coordinates happens inside the world
        // call.
        return getWorld().getChunkFromBlockCoords(posX, posZ);
    }

    public ChunkLocation getChunkLocation()
    {
        // Shifts the block coordinates by 4, so block (-1, 17) lands in chunk (-1, 1).
        return ChunkLocation.create(this);
    }

    public int getDim()
    {
        return this.dim;
    }

    public int getX()
    {
        return this.posX;
    }

    public int getY()
    {
        return this.posY;
    }

    public int getZ()
    {
        return this.posZ;
    }

    /**
     * Leaves dim unchanged.
     */
    public Location setPoint(int x, int y, int z)
    {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        return this;
    }

    public Location setDim(int dim)
    {
        this.dim = dim;
        return this;
    }

    public Location setWorld(@Nonnull World world)
    {
        this.dim = world.provider.dimensionId;
        return this;
    }

    public Location setX(int x)
    {
        this.posX = x;
        return this;
    }

    public Location setY(int y)
    {
        this.posY = y;
        return this;
    }

    public Location setZ(int z)
    {
        this.posZ = z;
        return this;
    }

    public void readFromNBT(@Nonnull NBTTagCompound tags)
    {
        // Missing keys read as 0. The x and z keys match those ChunkLocation writes.
        this.posX = tags.getInteger(wn.return_d);
        this.posY = tags.getInteger(wn.private_m);
        this.posZ = tags.getInteger(wn._s);
        this.dim = tags.getInteger(lzn.x_this);
    }

    public void writeToNBT(@Nonnull NBTTagCompound tags)
    {
        tags.setInteger(wn.return_d, this.posX);
        tags.setInteger(wn.private_m, this.posY);
        tags.setInteger(wn._s, this.posZ);
        tags.setInteger(lzn.x_this, this.dim);
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // The exact class check keeps plain ChunkCoordinates and subclasses from comparing equal.
        if (o == null || getClass() != o.getClass()) return false;
        final Location other = (Location) o;
        return posX == other.posX
                && posY == other.posY
                && posZ == other.posZ
                && dim == other.dim;
    }

    @Override
    public String toString()
    {
        // Joins x, y, z and dim with the separator constant create(String) splits on, so the
        // output is the form create expects.
        return "" + posX + gg.native_y + posY + gg.native_y + posZ + gg.native_y + dim;
    }

    @Override
    public int hashCode()
    {
        // Example: x 1, y 2, z 3, dim 0 gives (256 | 32 | 3) + 0 = 291.
        return (posX << 8 | posY << 4 | posZ) + dim;
    }

    @Nonnull
    public Location copy()
    {
        // The returned instance is separate, so changes made through its mutators leave this one
        // untouched.
        return new Location(posX, posY, posZ, dim);
    }
}
