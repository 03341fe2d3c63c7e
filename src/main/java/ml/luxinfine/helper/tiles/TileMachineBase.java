/*
 * A tile entity base that keeps a rotation value, saves it to world NBT and sends it to clients in
 * an update packet built by getSyncData. On the client, onDataPacket passes the packet's tag to
 * onSyncData, which applies a changed rotation and redraws the block. setRotation ties both paths
 * together by marking the chunk modified for saving and the block for update. updateEntity calls
 * onTileLoad once, on the first tick.
 */
package ml.luxinfine.helper.tiles;

import java.lang.ref.WeakReference;

import javax.annotation.Nonnull;

import ml.luxinfine._1685651623148.gs;
import ml.luxinfine._1685651623148.pmi;
import ml.luxinfine.helper.blocks.IRotatableTile;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.chunk.Chunk;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.Functions;
import team.luxinfine.mcsplitter.api.Invoke;
import team.luxinfine.mcsplitter.api.TargetSide;

public class TileMachineBase extends TileEntity implements IRotatableTile {

    /**
     * Held weakly so this tile does not keep a chunk in memory by itself.
     */
    @Environment(TargetSide.SERVER) public WeakReference<Chunk> chunkRef;
    public int rotation;
    /**
     * Starts false, so the first updateEntity call runs onTileLoad and then this stays true.
     */
    @Environment(TargetSide.SERVER) protected boolean firstUpdate;

    public TileMachineBase() {
        Invoke.invokeServer((Functions.ObjectSupplier) ()-> this.chunkRef = new WeakReference<>(null));
    }

    public boolean canUpdate() {return Invoke.invoke((Functions.BooleanSupplier) ()->true, (Functions.BooleanSupplier) ()->false);}

    @Environment(TargetSide.SERVER)
    @Override
    public final Packet getDescriptionPacket() {
        NBTTagCompound nbt = getSyncData(new NBTTagCompound());
        // Returns null when an override returns null or the tag is empty, so no packet is sent.
        return nbt == null || nbt.hasNoTags() ? null : new S35PacketUpdateTileEntity(xCoord, yCoord, zCoord, 1, nbt);
    }

    @Environment(TargetSide.SERVER)
    public NBTTagCompound getSyncData(NBTTagCompound nbt) {
        // Narrowed to a byte here, so values wrap; for example, 300 is sent as 44.
        if(supportedRotation()) nbt.setByte(pmi.for_volatile, (byte) rotation);
        return nbt;
    }

    @Environment(TargetSide.SERVER)
    @Override
    public void updateEntity() {
        if(!firstUpdate) {
            firstUpdate = true;
            onTileLoad();
        }
    }

    @Nonnull
    @Environment(TargetSide.SERVER)
    public Chunk getCurrentChunk() {
        if (worldObj != null) {
            Chunk chunk = this.chunkRef.get();
            // Looks the chunk up again when none is cached, the cached one was collected, or it
            // does not match this tile's position. Chunk coordinates are block coordinates shifted
            // right by 4; for example, x=37 gives chunk 2 and x=-1 gives chunk -1.
            if (chunk == null || chunk.xPosition != xCoord >> 4 || chunk.zPosition != zCoord >> 4) this.chunkRef = new WeakReference<>( chunk = this.worldObj.getChunkFromBlockCoords(xCoord, zCoord));
            return chunk;
        }
        // Throws instead of returning null so the Nonnull promise holds.
        throw new NullPointerException(gs._m);
    }

    public void markForSave() {Invoke.invokeServer(()-> {
        if(worldObj != null) getCurrentChunk().setChunkModified();
    });}

    public void markForSync() {Invoke.invokeServer(()-> {
        if(worldObj != null)worldObj.markBlockForUpdate(xCoord, yCoord, zCoord);
    });}

    @Environment(TargetSide.SERVER)
    protected void onTileLoad() { }

    @Environment(TargetSide.CLIENT)
    @Override
    public final void onDataPacket(NetworkManager manager, S35PacketUpdateTileEntity packet) {
        onSyncData(packet.func_148857_g());
    }

    @Environment(TargetSide.CLIENT)
    public void onSyncData(NBTTagCompound nbt) {
        // Type id 1 is the NBT byte type, matching getSyncData; a missing key leaves the rotation
        // unchanged.
        if(supportedRotation() && nbt.hasKey(pmi.for_volatile, 1)) {
            byte newValue = nbt.getByte(pmi.for_volatile);
            if(rotation != newValue) {
                rotation = newValue;
                // A re-render is requested only when the value actually changed.
                worldObj.markBlockRangeForRenderUpdate(xCoord, yCoord, zCoord, xCoord, yCoord, zCoord);
            }
        }
    }

    @Override public int getRotation() {return rotation;}

    @Override
    public void setRotation(int rotation) {
        this.rotation = rotation;
        Invoke.invokeServer(()-> {
            markForSave();
            markForSync();
        });
    }

    @Override public boolean supportedRotation() {return true;}

    @Override
    @Environment(TargetSide.SERVER)
    public void readFromNBT(NBTTagCompound nbt) {
        super.readFromNBT(nbt);
        // Stored as an int, unlike the byte in sync packets; a missing key reads as 0.
        if(supportedRotation()) rotation = nbt.getInteger(pmi.for_volatile);
    }

    @Override
    @Environment(TargetSide.SERVER)
    public void writeToNBT(NBTTagCompound nbt) {
        super.writeToNBT(nbt);
        if(supportedRotation()) nbt.setInteger(pmi.for_volatile, this.rotation);
    }
}
