/*
 * Caches, per tile entity, weak references to the tile entities on its six sides, so repeated
 * lookups skip querying the world. getNeighbor rebuilds all six references only while the manager
 * is flagged dirty, and on its first rebuild registers the manager in a static map keyed by
 * dimension and chunk. A Forge handler, registered once at class initialization, flags every
 * manager in the four horizontally adjacent chunks dirty whenever a chunk loads or unloads.
 */
package ml.luxinfine.helper.tiles;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ml.luxinfine.helper.ModConfig;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Facing;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.ChunkEvent;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

/** Кэширует соседние тайлы, обеспечивая доступ к ним с минимальными вычислительными затратами */
@Environment(TargetSide.SERVER)
public final class TileNeighborsManager {

    static {
        MinecraftForge.EVENT_BUS.register(new Handler());
    }

    public static final class Handler {
        private Handler() {}

        @SubscribeEvent
        public void onChunkLoad(ChunkEvent.Load event) {
            Chunk chunk = event.getChunk();
            // Indices 2 to 5 are the four horizontal sides in Facing, so only the chunks beside
            // this one in x and z are looked up.
            for(int i=2;i<6;i++) {
                Set<TileNeighborsManager> managers = neighborsByChunk.get(new Key(chunk.worldObj.provider.dimensionId, chunk.xPosition + Facing.offsetsXForSide[i], chunk.zPosition + Facing.offsetsZForSide[i]));
                if(managers != null) for(TileNeighborsManager manager : managers) manager.neighborsDirty = true;
            }
        }

        @SubscribeEvent
        public void onChunkUnload(ChunkEvent.Unload event) {
            Chunk chunk = event.getChunk();
            for(int i=2;i<6;i++) {
                Set<TileNeighborsManager> managers = neighborsByChunk.get(new Key(chunk.worldObj.provider.dimensionId, chunk.xPosition + Facing.offsetsXForSide[i], chunk.zPosition + Facing.offsetsZForSide[i]));
                if(managers != null) for(TileNeighborsManager manager : managers) manager.neighborsDirty = true;
            }
            // The unloading chunk's own set is dropped after its neighbours are flagged.
            neighborsByChunk.remove(new Key(chunk.worldObj.provider.dimensionId, chunk.xPosition, chunk.zPosition));
        }
    }

    private static class Key {
        private final int dim, chunkX, chunkZ;

        public Key(int dim, int chunkX, int chunkZ) {
            this.dim = dim;
            this.chunkX = chunkX;
            this.chunkZ = chunkZ;
        }

        @Override
        public boolean equals(Object obj) {
            if(obj == null) return false;
            if(this == obj) return true;
            Key key = (Key) obj;
            return dim == key.dim && chunkX == key.chunkX && chunkZ == key.chunkZ;
        }

        @Override
        public int hashCode() {
            // The dimension is not mixed in, so keys differing only in dim share a hash and equals
            // alone tells them apart.
            int hashX = 1664525 * chunkX + 1013904223;
            int hashZ = 1664525 * (chunkZ ^ 0xDEADBEEF) + 1013904223;
            return hashX^hashZ;
        }
    }

    /**
     * Each set is backed by a WeakHashMap, so a manager no longer referenced elsewhere leaves its
     * set without explicit removal.
     */
    public static final Map<Key, Set<TileNeighborsManager>> neighborsByChunk = new HashMap<>();

    public final TileEntity tile;
    public WeakReference<TileEntity>[] neighborRefs;
    /**
     * neighborsDirty starts true so the first getNeighbor call builds the references.
     */
    public boolean initialized, neighborsDirty = true;

    public TileNeighborsManager(@Nonnull TileEntity tile) {
        this.tile = tile;
    }

    @Nullable
    public TileEntity getNeighbor(int side) {
        // With the cache disabled every call reads the world directly and no manager state
        // changes.
        if (!ModConfig.useTileNeighborsCache) return tile.getWorldObj().getTileEntity(tile.xCoord + Facing.offsetsXForSide[side], tile.yCoord + Facing.offsetsYForSide[side], tile.zCoord + Facing.offsetsZForSide[side]);
        if (neighborsDirty) {
            if (!initialized) {
                neighborRefs = new WeakReference[]{new WeakReference<>(null), new WeakReference<>(null), new WeakReference<>(null), new WeakReference<>(null), new WeakReference<>(null), new WeakReference<>(null)};
                // Block coordinates shifted right by 4 give the chunk, e.g. x = 37 gives chunk 2.
                neighborsByChunk.computeIfAbsent(new Key(tile.getWorldObj().provider.dimensionId, tile.xCoord >> 4, tile.zCoord >> 4), key -> Collections.newSetFromMap(new WeakHashMap<>())).add(this);
                initialized = true;
            }
            for (int i = 0; i < 6; i++)
                neighborRefs[i] = new WeakReference<>(tile.getWorldObj().getTileEntity(tile.xCoord + Facing.offsetsXForSide[i], tile.yCoord + Facing.offsetsYForSide[i], tile.zCoord + Facing.offsetsZForSide[i]));
            neighborsDirty = false;
        }
        // side must be 0 to 5; an empty reference, a collected tile and an invalidated tile all
        // yield null.
        TileEntity neighbor = neighborRefs[side].get();
        return neighbor == null || neighbor.isInvalid() ? null : neighbor;
    }

    public void markDirty() {
        neighborsDirty = true;
    }
}
