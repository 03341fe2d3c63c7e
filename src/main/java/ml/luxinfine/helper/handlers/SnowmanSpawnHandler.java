/*
 * Gives snowmen spawned while a player places a block that player's game profile as owner. A
 * caller brackets the placement with onPlaceBlockStart and onPlaceBlockEnd, which set and clear a
 * per-thread placer. The join-world handler reads that placer and only tags entities that are
 * snowmen implementing IOwnerProvider.
 */
package ml.luxinfine.helper.handlers;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import ml.luxinfine.events.EventListener;
import ml.luxinfine.helper.utils.objects.IOwnerProvider;

import net.minecraft.entity.monster.EntitySnowman;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@EventListener
@Environment(TargetSide.SERVER)
public class SnowmanSpawnHandler {

    /**
     * Per thread, so a placement running on one thread cannot tag entities spawned on another.
     */
    public static final ThreadLocal<EntityPlayer> currentPlacer = new ThreadLocal<>();

    @SubscribeEvent
    public void onEntityJoinWorld(EntityJoinWorldEvent event) {
        EntityPlayer placer = currentPlacer.get();
        if(placer!=null && event.entity instanceof IOwnerProvider && ((Object)event.entity) instanceof EntitySnowman) ((IOwnerProvider)event.entity)._setOwner(placer.getGameProfile());
    }

    public static void onPlaceBlockStart(EntityPlayer player) {
        currentPlacer.set(player);
    }

    /**
     * Must follow every onPlaceBlockStart; otherwise later snowmen spawned on the same thread
     * would still be given this placer as owner.
     */
    public static void onPlaceBlockEnd() {
        currentPlacer.remove();
    }
}
