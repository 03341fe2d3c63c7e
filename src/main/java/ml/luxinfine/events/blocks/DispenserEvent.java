/*
 * Server-side events around a dispenser or dropper acting, each holding the machine's Location and
 * the item stack being dispensed. Pre carries just those two; BlockChange adds a target position
 * with the block and metadata before and after; EntitySpawn adds the spawned entity. All three
 * subclasses are cancelable, while the abstract base is not annotated. The stack is public and
 * mutable so handlers can swap it through setDispenseItem.
 */
package ml.luxinfine.events.blocks;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

import ml.luxinfine._1685651623148.cldm;
import ml.luxinfine._1685651623148.gg;
import ml.luxinfine._1685651623148.hy;
import ml.luxinfine._1685651623148.y;
import ml.luxinfine.helper.utils.objects.Location;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDispenser;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.SERVER)
public abstract class DispenserEvent extends Event {

    public final Location location;
    /**
     * Not final: handlers may replace the stack, and later readers see whatever was last set.
     */
    public ItemStack dispenseItem;

    public DispenserEvent(Location location, ItemStack itemStack) {
        this.location = location;
        this.dispenseItem = itemStack;
    }

    public void setDispenseItem(ItemStack itemStack) {
        this.dispenseItem = itemStack;
    }

    // Block directly in front of the dispenser's facing
    public Location getDispenserTarget() {
        // func_149937_b turns the dispenser's metadata into its facing, and the front offsets add
        // one step along it: a dispenser at (10, 64, 20) whose facing has offsets (0, 0, 1) gives
        // (10, 64, 21) in the same world. Metadata is read from the world on each call.
        EnumFacing enumfacing = BlockDispenser.func_149937_b(getDispenserLocation().getBlockMetadata());
        return new Location(getDispenserLocation().getX() + enumfacing.getFrontOffsetX(), getDispenserLocation().getY() + enumfacing.getFrontOffsetY(), getDispenserLocation().getZ() + enumfacing.getFrontOffsetZ(), getDispenserLocation().getWorld());
    }

    public boolean isDispenser() {
        // Compares the block currently in the world at the location, so the answer changes if that
        // block is later replaced.
        return location.getBlock() == Blocks.dispenser;
    }

    public boolean isDropper() {
        return location.getBlock() == Blocks.dropper;
    }

    public Location getDispenserLocation() {
        return location;
    }

    public ItemStack getDispenseItem() {
        return dispenseItem;
    }

    @Cancelable
    @Environment(TargetSide.SERVER)
    public static final class Pre extends DispenserEvent {

        public Pre(Location location, ItemStack itemStack) {
            super(location, itemStack);
        }

        @Override
        public String toString() {
            // Item text is registry name, a constant separator, damage, then the NBT text or a
            // constant fallback when the stack has no tag; a null stack would throw here.
            return String.format(hy.public_catch,getDispenserLocation(),getDispenseItem().getItem().delegate.name() + gg.native_y + getDispenseItem().getItemDamage() + (getDispenseItem().hasTagCompound() ? getDispenseItem().getTagCompound().toString() : y.g_short));
        }

    }

    @Cancelable
    @Environment(TargetSide.SERVER)
    public static final class BlockChange extends DispenserEvent {

        /**
         * Position of the changed block, passed separately, so nothing ties it to
         * getDispenserTarget().
         */
        public final Location target;
        public final Block oldBlock, newBlock;

        public final int oldMeta, newMeta;

        public BlockChange(Location dispenserLocation, ItemStack itemStack, Location changedBlockLocation, Block oldBlock, Block newBlock, int oldMeta, int newMeta) {
            super(dispenserLocation, itemStack);
            target = changedBlockLocation;
            this.oldBlock = oldBlock;
            this.newBlock = newBlock;

            this.oldMeta = oldMeta;
            this.newMeta = newMeta;
        }

        @Override
        public String toString() {
            // Builds the same item text as Pre, then appends the target and the old and new block
            // names each followed by its metadata.
            return String.format(cldm.default_z,getDispenserLocation(),getDispenseItem().getItem().delegate.name() + gg.native_y + getDispenseItem().getItemDamage() + (getDispenseItem().hasTagCompound() ? getDispenseItem().getTagCompound().toString() : y.g_short),target.toString(),oldBlock.delegate.name(),oldMeta,newBlock.delegate.name(),newMeta);
        }

        public Location getTarget() {
            return target;
        }

        public Block getOldBlock() {
            return oldBlock;
        }

        public Block getNewBlock() {
            return newBlock;
        }

        public int getOldMeta() {
            return oldMeta;
        }

        public int getNewMeta() {
            return newMeta;
        }
    }

    @Cancelable
    @Environment(TargetSide.SERVER)
    public static final class EntitySpawn extends DispenserEvent {

        public final Entity entity;

        public EntitySpawn(Location location, Entity entity, ItemStack itemStack) {
            super(location, itemStack);
            this.entity = entity;
        }

        public Entity getEntity() {
            return entity;
        }

        @Override
        public String toString() {
            // Uses the entity's own toString after the same dispenser and item text as Pre.
            return String.format(gg._t,getDispenserLocation(),getDispenseItem().getItem().delegate.name() + gg.native_y + getDispenseItem().getItemDamage() + (getDispenseItem().hasTagCompound() ? getDispenseItem().getTagCompound().toString() : y.g_short),entity.toString());
        }

    }

}
