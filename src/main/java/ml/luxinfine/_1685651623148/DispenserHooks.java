/*
 * Turns the world changes caused by one dispense into dispenser events, tracked per thread.
 * onProcessStart posts Pre and, unless it is cancelled, stores a State in CURRENT. While that
 * State is set, each entity join and block set on the same thread is posted as EntitySpawn or
 * BlockChange, which may swap the item or cancel the rest. onProcessEnd clears the State and picks
 * the final item, so it must follow onProcessStart on the same thread.
 */
package ml.luxinfine._1685651623148;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import ml.luxinfine.events.EventListener;
import ml.luxinfine.events.blocks.BlockSetEvent;
import ml.luxinfine.events.blocks.DispenserEvent;
import ml.luxinfine.helper.utils.objects.Location;

import net.minecraft.dispenser.IBlockSource;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@EventListener
@Environment(TargetSide.SERVER)
public final class DispenserHooks {

    /**
     * Null outside a start/end pair, so both listeners ignore unrelated spawns and block changes.
     */
    public static final ThreadLocal<State> CURRENT = new ThreadLocal<>();

    @SubscribeEvent
    public void onEntityJoinWorld(EntityJoinWorldEvent e) {
        State curr = CURRENT.get();
        if(curr == null) return;
        // After any cancellation, later spawns and block sets are cancelled without posting
        // further events.
        if(curr.cancelled) {
            e.setCanceled(true);
            return;
        }
        DispenserEvent.EntitySpawn event = new DispenserEvent.EntitySpawn(curr.location, e.entity, curr.current);
        curr.cancelled = EventHooks.postEvent(event);
        // Each event sees the item left by the previous one, so replacements chain.
        curr.current = event.getDispenseItem();
        if(curr.cancelled) e.setCanceled(true);
    }

    @SubscribeEvent
    public void onBlockSet(BlockSetEvent e) {
        State curr = CURRENT.get();
        if(curr == null) return;
        if(curr.cancelled) {
            e.setCanceled(true);
            return;
        }
        DispenserEvent.BlockChange event = new DispenserEvent.BlockChange(curr.location, curr.current,
                new Location(e.getX(), e.getY(), e.getZ(), e.getWorld()), e.getOldBlock(), e.getNewBlock(),
                e.getOldBlockMeta(), e.getNewBlockMeta());
        curr.cancelled = EventHooks.postEvent(event);
        curr.current = event.getDispenseItem();
        if(curr.cancelled) e.setCanceled(true);
    }

    public static Result onProcessEnd(ItemStack stack) {
        State curr = CURRENT.get();
        if(curr != null) {
            // Cleared first so later events on this thread are not routed into a finished
            // dispense.
            CURRENT.remove();
            return new Result(curr.resolveWith(stack), curr.cancelled);
        }
        return new Result(stack, false);
    }

    public static Result onProcessStart(IBlockSource pointer, ItemStack stack) {
        Location location = new Location(pointer.getXInt(), pointer.getYInt(), pointer.getZInt(), pointer.getWorld());
        DispenserEvent.Pre event = new DispenserEvent.Pre(location, stack);
        boolean cancel = EventHooks.postEvent(event);
        // A cancelled Pre stores no State, so no spawn or block events follow and onProcessEnd
        // reports no cancel.
        if(!cancel) CURRENT.set(new State(location, event.getDispenseItem()));
        return new Result(event.getDispenseItem(), cancel);
    }

    @Environment(TargetSide.SERVER)
    public static final class State {
        public final Location location;
        public final ItemStack original;
        public ItemStack current;
        public boolean cancelled = false;

        State(Location loc, ItemStack itemStack) {
            this.location = loc;
            this.original = itemStack.copy();
            this.current = itemStack.copy();
        }

        public ItemStack resolveWith(ItemStack other) {
            boolean changed = !this.original.isItemEqual(this.current);
            // A changed item wins either way; when unchanged, a cancelled dispense returns the
            // original copy and an uncancelled one returns the stack passed in.
            return cancelled ? (changed ? this.current : this.original) : (changed ? this.current : other);
        }
    }
    @Environment(TargetSide.SERVER)
    public static final class Result {
        private Result(ItemStack stack, boolean cancel) {
            this.itemStack = stack;
            this.cancel = cancel;
        }
        public final ItemStack itemStack;
        public final boolean cancel;
    }

}
