/*
 * Describes a server-side replacement of one block, carrying the world, position, block and
 * metadata before and after, and an ActionSource that tells what caused the change; handlers may
 * cancel it. Sources form a chain through previous, so one cause can point back to the cause that
 * led to it, such as a player whose action triggered a block update. UnknownSource is the only
 * source that reports isUnknown true. Each toString fills a format pattern held in a constant with
 * that object's fields to produce readable text.
 */
package ml.luxinfine.events.blocks;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

import java.util.Arrays;

import ml.luxinfine._1685651623148.aeo;
import ml.luxinfine._1685651623148.cldm;
import ml.luxinfine._1685651623148.gg;
import ml.luxinfine._1685651623148.hdz;
import ml.luxinfine._1685651623148.nysq;
import ml.luxinfine._1685651623148.vaw;
import ml.luxinfine._1685651623148.vwg;
import ml.luxinfine._1685651623148.wvd;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Cancelable
@Environment(TargetSide.SERVER)
public final class BlockSetEvent extends Event {

    public final World world;
    public final Block oldBlock, newBlock;
    /**
     * The meta pair is the metadata before and after the change, stored as given with no range
     * check.
     */
    public final int x,y,z,oldBlockMeta, newBlockMeta;
    public final ActionSource source;

    public BlockSetEvent(World world, Block oldBlock, Block newBlock, int x, int y, int z, int oldBlockMeta, int newBlockMeta, ActionSource source) {
        this.world = world;
        this.oldBlock = oldBlock;
        this.newBlock = newBlock;
        this.x = x;
        this.y = y;
        this.z = z;
        this.oldBlockMeta = oldBlockMeta;
        this.newBlockMeta = newBlockMeta;
        this.source = source;
    }

    /**
     * Always true, matching the Cancelable annotation, so handlers can cancel; hasResult returning
     * false means no Event.Result is used.
     */
    @Override
    public final boolean isCancelable() {
        return true;
    }

    @Override
    public final boolean hasResult() {
        return false;
    }

    @Override
    public String toString() {
        // Formats dimension id, x, y, z, then old and new block as registry name joined to
        // metadata by a constant separator, then the source text; a null block, world or source
        // here throws NullPointerException.
        return String.format(aeo.try_long,world.provider.dimensionId,x,y,z, oldBlock.delegate.name() + gg.native_y + oldBlockMeta, newBlock.delegate.name() + gg.native_y + newBlockMeta,getActionSource());
    }

    public World getWorld() {
        return world;
    }

    public Block getOldBlock() {
        return oldBlock;
    }

    public Block getNewBlock() {
        return newBlock;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public int getOldBlockMeta() {
        return oldBlockMeta;
    }

    public int getNewBlockMeta() {
        return newBlockMeta;
    }

    public ActionSource getActionSource() {
        return source;
    }

    @Environment(TargetSide.SERVER)
    public static abstract class ActionSource {

        public final ActionSource previous;

        protected ActionSource(ActionSource previous) {
            this.previous = previous;
        }

        public boolean isUnknown() {
            return false;
        }
    }

    @Environment(TargetSide.SERVER)
    public static final class UnknownSource extends ActionSource {

        /**
         * Passes null, so an unknown source never has a predecessor.
         */
        public UnknownSource() {
            super(null);
        }

        @Override
        public boolean isUnknown() {
            return true;
        }

        @Override
        public String toString() {
            return wvd._g;
        }

    }

    @Environment(TargetSide.SERVER)
    public static class EntitySource extends ActionSource {

        private final Entity entity;

        public EntitySource(Entity entity, ActionSource previous) {
            super(previous);
            this.entity = entity;
        }

        public Entity getEntity() {
            return entity;
        }

        @Override
        public String toString() {
            // Reads the entity's world and position at call time, so the text shows where the
            // entity is when formatted, not where it stood when the event was built.
            return String.format(cldm.return_interface,entity, entity.worldObj.provider.dimensionId,entity.posX,entity.posY,entity.posZ);
        }

    }

    @Environment(TargetSide.SERVER)
    public static final class PlayerSource extends EntitySource {

        public PlayerSource(EntityPlayer player, ActionSource previous) {
            super(player, previous);
        }

        public EntityPlayer getPlayer() {
            // The cast holds because the only constructor accepts an EntityPlayer.
            return (EntityPlayer) getEntity();
        }

        @Override
        public String toString() {
            // Formats only the entity, leaving out the dimension and position that EntitySource
            // adds.
            return String.format(vwg._r,getEntity());
        }

    }

    @Environment(TargetSide.SERVER)
    public static final class TileEntitySource extends ActionSource {

        private final TileEntity tile;

        public TileEntitySource(TileEntity tile, ActionSource previous) {
            super(previous);
            this.tile = tile;
        }

        public TileEntity getTileEntity() {
            return tile;
        }

        @Override
        public String toString() {
            // Dimension comes from the tile's own world and the position from its coordinate
            // fields, read at call time.
            return String.format(nysq._k,tile,tile.getWorldObj().provider.dimensionId,tile.xCoord,tile.yCoord,tile.zCoord);
        }

    }

    @Environment(TargetSide.SERVER)
    public static final class UpdateBlockSource extends ActionSource {

        private final Block block;
        private final World world;
        private final int x,y,z;

        /**
         * Records the block and position whose update led to the change, in the given world.
         */
        public UpdateBlockSource(Block block, World world, int x, int y, int z, ActionSource previous) {
            super(previous);
            this.block = block;
            this.world = world;
            this.x = x;
            this.y = y;
            this.z = z;
        }

        public Block getBlock() {
            return block;
        }

        public World getWorld() {
            return world;
        }

        public int getX()
        {
            return x;
        }

        public int getY()
        {
            return y;
        }

        public int getZ()
        {
            return z;
        }

        @Override
        public String toString() {
            // Names the block through the block registry lookup rather than delegate.name() as the
            // outer event does.
            return String.format(hdz.volatile_assert, Block.blockRegistry.getNameForObject(block),world.provider.dimensionId,x,y,z);
        }

    }

    @Environment(TargetSide.SERVER)
    public static final class CommandSource extends ActionSource {

        private final String senderName,command;
        private final String[] commandArgs;

        /**
         * Argument order is command, args, sender name; the array reference is stored as passed,
         * so later edits to it show through getCommandArgs.
         */
        public CommandSource(String command, String[] commandArgs, String senderName, ActionSource previous) {
            super(previous);
            this.command = command;
            this.commandArgs = commandArgs;
            this.senderName = senderName;
        }

        public String getCommandSender() {
            return senderName;
        }

        public String getCommand() {

            return command;
        }

        public String[] getCommandArgs() {
            return commandArgs;
        }

        @Override
        public String toString() {


            // Arrays.toString renders the arguments in brackets and yields "null" for a null
            // array.
            return String.format(vaw.s_throw,senderName,command,Arrays.toString(commandArgs));
        }

    }

}
