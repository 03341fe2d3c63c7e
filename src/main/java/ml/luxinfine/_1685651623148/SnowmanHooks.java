/*
 * Lets a SnowmanSpawnSnowEvent cancel the blocks a snowman places. snowmanUpdateStart marks a
 * snowman as updating on the current thread, and snowmanUpdateEnd clears it. While one is marked,
 * each BlockSetEvent on that thread is treated as the snowman's snow. A true result from posting
 * the snowman event cancels the block set.
 */
package ml.luxinfine._1685651623148;

import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import ml.luxinfine.events.EventListener;
import ml.luxinfine.events.blocks.BlockSetEvent;
import ml.luxinfine.events.entity.SnowmanSpawnSnowEvent;
import ml.luxinfine.helper.utils.objects.Location;

import net.minecraft.entity.monster.EntitySnowman;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@EventListener
@Environment(TargetSide.SERVER)
public final class SnowmanHooks extends Event {

    /**
     * Thread-local, so a marked snowman applies only to block sets on its own thread.
     */
    public static final ThreadLocal<EntitySnowman> currentSnowman = new ThreadLocal<>();

    @SubscribeEvent
    public void onBlockSet(BlockSetEvent event) {
        EntitySnowman snowman = currentSnowman.get();
        if (snowman != null) {
            if (EventHooks.postEvent(new SnowmanSpawnSnowEvent(snowman, new Location(event.getX(), event.getY(), event.getZ(), event.getWorld())))) {
                event.setCanceled(true);
            }
        }
    }

    public static void snowmanUpdateStart(EntitySnowman snowman) {
        currentSnowman.set(snowman);
    }

    /**
     * Must follow every start call; otherwise later block sets on this thread would still be
     * blamed on the snowman.
     */
    public static void snowmanUpdateEnd() {
        currentSnowman.remove();
    }
}
