/*
 * Holds a chunk position plus a dimension id, built on ChunkCoordIntPair so it fits where the
 * vanilla pair is expected. The create factories turn block or entity coordinates into chunk
 * coordinates by shifting right by 4. The constructors instead take values that are already in
 * chunk space. The world is never stored: getWorld and getChunk resolve it from dim through
 * DimensionManager on each call. Setters change the instance in place and return it for chaining.
 * Because equals and hashCode read those same mutable fields, an instance must not be changed
 * while it is a key in a hash set or map.
 */
package ml.luxinfine.helper.utils.objects;

import javax.annotation.Nonnull;

import ml.luxinfine._1685651623148.cigk;
import ml.luxinfine._1685651623148.igk;
import ml.luxinfine._1685651623148.lzn;
import ml.luxinfine._1685651623148.ntr;
import ml.luxinfine._1685651623148.wn;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.DimensionManager;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.SERVER)
public class ChunkLocation extends ChunkCoordIntPair
{
    /**
     * Dimension id; it is public, mutable and part of equality.
     */
    public int dim;

    public ChunkLocation(int x, int z, int dim)
    {
        super(x, z);
        this.dim = dim;
    }

    public ChunkLocation(int x, int z, @Nonnull World world)
    {
        this(x, z, world.provider.dimensionId);
    }

    /**
     * Floors the doubles but does not shift them, so x and z must already be chunk coordinates,
     * unlike create(int, int, ...).
     */
    public ChunkLocation(double x, double z, World world)
    {
        this(MathHelper.floor_double(x), MathHelper.floor_double(z), world.provider.dimensionId);
    }

    public ChunkLocation(double x, double z, int dim)
    {
        this(MathHelper.floor_double(x), MathHelper.floor_double(z), dim);
    }

    public static ChunkLocation create(int blockX, int blockZ, int dim)
    {
        // An arithmetic shift by 4 floors the division by 16 even for negatives: block 31 gives
        // chunk 1, block -1 gives chunk -1, whereas -1 / 16 would give 0.
        return new ChunkLocation(blockX >> 4, blockZ >> 4, dim);
    }

    public static ChunkLocation create(int blockX, int blockZ, @Nonnull World world)
    {
        return new ChunkLocation(blockX >> 4, blockZ >> 4, world);
    }

    public static ChunkLocation create(@Nonnull Chunk chunk)
    {
        // The chunk already stores chunk coordinates, so no shift is applied here.
        return new ChunkLocation(chunk.xPosition, chunk.zPosition, chunk.worldObj.provider.dimensionId);
    }

    public static ChunkLocation create(@Nonnull Location location)
    {
        return new ChunkLocation(location.getX() >> 4, location.getZ() >> 4, location.getDim());
    }

    public static ChunkLocation create(@Nonnull TileEntity te)
    {
        return new ChunkLocation(te.xCoord >> 4, te.zCoord >> 4, te.getWorldObj());
    }

    public static ChunkLocation create(@Nonnull Entity e)
    {
        // The position is floored before shifting, so posX -0.5 becomes block -1 and then chunk
        // -1.
        return new ChunkLocation(MathHelper.floor_double(e.posX) >> 4, MathHelper.floor_double(e.posZ) >> 4,
                e.dimension);
    }

    public Chunk getChunk()
    {
        // Returns null when DimensionManager has no world for dim; getWorld is looked up twice.
        return getWorld() == null ? null : getWorld().getChunkFromChunkCoords(chunkXPos, chunkZPos);
    }

    public WorldServer getWorld()
    {
        return DimensionManager.getWorld(dim);
    }

    public int getDim()
    {
        return dim;
    }

    public int getX()
    {
        return chunkXPos;
    }

    public int getZ()
    {
        return chunkZPos;
    }

    /**
     * Changes only the coordinates; dim is left as it was.
     */
    public ChunkLocation setPoint(int x, int z)
    {
        chunkXPos = x;
        chunkZPos = z;
        return this;
    }

    public ChunkLocation setDim(int dim)
    {
        this.dim = dim;
        return this;
    }

    public ChunkLocation setWorld(@Nonnull World world)
    {
        dim = world.provider.dimensionId;
        return this;
    }

    public ChunkLocation setX(int x)
    {
        chunkXPos = x;
        return this;
    }

    public ChunkLocation setZ(int z)
    {
        chunkZPos = z;
        return this;
    }

    public void readFromNBT(@Nonnull NBTTagCompound tags)
    {
        // The x and z keys are the same ones Location uses. A missing key reads as 0.
        chunkXPos = tags.getInteger(wn.return_d);
        chunkZPos = tags.getInteger(wn._s);
        dim = tags.getInteger(lzn.x_this);
    }

    public void writeToNBT(@Nonnull NBTTagCompound tags)
    {
        tags.setInteger(wn.return_d, chunkXPos);
        tags.setInteger(wn._s, chunkZPos);
        tags.setInteger(lzn.x_this, dim);
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        // The exact class comparison means a plain ChunkCoordIntPair or any subclass never equals
        // this.
        if (o == null || getClass() != o.getClass())
            return false;
        ChunkLocation other = (ChunkLocation) o;
        return dim == other.dim
                && chunkXPos == other.chunkXPos
                && chunkZPos == other.chunkZPos;
    }

    @Override
    public int hashCode()
    {
        // Packs the fields by shifting and OR-ing them; for dim 1, x 2, z 3 the result is 256 | 32
        // | 3 = 291.
        return dim << 8 | chunkXPos << 4 | chunkZPos;
    }

    @Override
    public String toString()
    {
        return ntr._v + chunkXPos + cigk.for_short + chunkZPos + igk._x + (dim) + '}';
    }
}
