/*
 * Records an owner game profile on withers that join the world while onStart and onEnd bracket a
 * spawn on the current thread. onStart stores a per-thread player, and the join-world handler
 * copies that player's game profile onto any wither implementing IOwnerProvider. onEnd clears the
 * value so later withers on the thread are left untouched.
 */
package ml.luxinfine.helper.handlers;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import ml.luxinfine.events.EventListener;
import ml.luxinfine.helper.utils.FakePlayerUtils;
import ml.luxinfine.helper.utils.objects.IOwnerProvider;

import net.minecraft.entity.boss.EntityWither;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@EventListener
@Environment(TargetSide.SERVER)
public class WitherSpawnHandler {

    public static final ThreadLocal<EntityPlayer> currentOwner = new ThreadLocal<>();

    @SubscribeEvent
    public void onEntityJoinWorld(EntityJoinWorldEvent event) {
        if(((Object)event.entity) instanceof EntityWither) {
            if(event.entity instanceof IOwnerProvider) {
                EntityPlayer placer = currentOwner.get();
                if(placer!=null) ((IOwnerProvider)event.entity)._setOwner(placer.getGameProfile());
            }
        }
    }

    /**
     * A FakePlayer is stored as it is; any other player is replaced by a fake player built from
     * its world and game profile, so the stored entity is a FakePlayer only if createFake returns
     * one, and the owner profile still comes from the real player.
     */
    public static void onStart(EntityPlayer owner) {
        currentOwner.set(
                owner instanceof FakePlayer
                        ? owner : FakePlayerUtils.createFake(owner.worldObj, owner.getGameProfile())
        );
    }

    /**
     * Needed after each onStart, since a value left on the thread would set the owner of later,
     * unrelated withers.
     */
    public static void onEnd() {
        currentOwner.remove();
    }
}
