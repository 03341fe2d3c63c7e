/*
 * Detects on the server when a player's open container changes. It does this by comparing, at the
 * start of each player tick, the container it remembered for that player with the current one.
 * When a previously remembered container is replaced, it posts a PlayerContainerChangeEvent
 * carrying the old container. Entries are keyed by persistent UUID and dropped on logout.
 */
package ml.luxinfine._1685651623148;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.HashMap;
import java.util.UUID;

import ml.luxinfine.events.EventListener;
import ml.luxinfine.events.entity.PlayerContainerChangeEvent;

import net.minecraft.inventory.Container;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@EventListener
@Environment(TargetSide.SERVER)
public final class ContainerTracker {

    /**
     * Holds the last container seen per player; the value may be null.
     */
    public static final HashMap<UUID, Container> openContainers = new HashMap<>();

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.START) {
            UUID uuid = event.player.getPersistentID();
            Container container = openContainers.get(uuid);
            if (container != event.player.openContainer) {
                // On a player's first tick there is no entry, so nothing is posted; only a real
                // switch away from a known container fires the event.
                if (container != null) {
                    EventHooks.postEvent(new PlayerContainerChangeEvent(event.player, container));
                }

                openContainers.put(uuid, event.player.openContainer);
            }
        }
    }

    @SubscribeEvent
    public void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        // Without this, entries for players who have left would stay in the map.
        openContainers.remove(event.player.getPersistentID());
    }
}
