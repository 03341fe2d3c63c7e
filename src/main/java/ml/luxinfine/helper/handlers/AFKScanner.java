/*
 * Measures how long each online player stays idle on the server, one AFKScanner per player UUID
 * held in the shared scanners map. The Triggers listener calls markActive whenever a configured
 * kind of activity happens, which ends any running AFK period and refreshes lastActivityTime.
 * Every afkUpdatePeriod ticks it starts AFK for each scanner whose last activity is at least
 * afkTimeout seconds old. Each finished AFK period is kept as an Interval for the totals, and the
 * start and stop listener lists are told of each change.
 */
package ml.luxinfine.helper.handlers;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import javax.annotation.Nonnull;

import ml.luxinfine.events.EventListener;
import ml.luxinfine.helper.ModConfig;
import ml.luxinfine.helper.utils.PlayerUtils;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.SERVER)
public final class AFKScanner {

    /**
     * Keyed by persistent player UUID; scanners are created on login or lazily on first use and
     * dropped on logout, so recorded AFK history lasts only for one session.
     */
    public static final HashMap<UUID, AFKScanner> scanners = new HashMap<>();
    /**
     * Each stop listener gets the scanner and the length in milliseconds of the AFK period that
     * just ended, which is 0 if the scanner was not AFK.
     */
    public static final ArrayList<BiConsumer<AFKScanner, Long>> afkStopListeners = new ArrayList<>();
    public static final ArrayList<Consumer<AFKScanner>> afkStartListeners = new ArrayList<>();

    /**
     * Finished AFK periods only; a running period is tracked through afkStartTime until stopAFK
     * closes it.
     */
    public final ArrayList<Interval> intervals = new ArrayList<>();
    public final UUID uuid;
    public WeakReference<EntityPlayerMP> playerRef;
    /**
     * -1 means not AFK; any other value is the epoch millisecond at which the current AFK period
     * began.
     */
    public long afkStartTime = -1;
    public long lastActivityTime = System.currentTimeMillis();
    public final long startTime = System.currentTimeMillis();

    private AFKScanner(UUID target) {
        this.uuid = target;
    }

    /**
     * Re-resolves the player by UUID when the weak reference was never set or has been cleared, so
     * this is empty while the player is offline.
     */
    public Optional<EntityPlayerMP> getTarget() {
        if(playerRef == null || playerRef.get() == null) PlayerUtils.getOnlinePlayer(uuid).ifPresent(p -> playerRef = new WeakReference<>(p));
        return playerRef == null ? Optional.empty() : Optional.ofNullable(playerRef.get());
    }

    @Nonnull
    public UUID getTargetUUID() {
        return uuid;
    }

    /**
     * Adds closed intervals to the running period; with intervals of 2000 and 3000 ms and AFK
     * started 1000 ms ago, the total is 6000 ms, which TimeUnit.SECONDS turns into 6.
     */
    public long getTotalAfk(TimeUnit timeUnit) {
        final long now = System.currentTimeMillis();
        long total = 0L;
        for(Interval interval : intervals) total+= interval.duration();
        total+=isAFK()
                ? now > afkStartTime
                    ? now-afkStartTime
                    : 0L
                : 0L;
        return timeUnit.convert(total, TimeUnit.MILLISECONDS);
    }

    /**
     * Clips each interval to the window and sums the overlaps, in milliseconds: interval [100,
     * 500] with window [300, 1000] gives min(1000, 500) - max(300, 100) = 200. A running period
     * counts up to endMillis.
     */
    public long getAFKInInterval(long startMillis, long endMillis) {
        if(endMillis<=startMillis) return 0L;
        long result = 0L;
        List<Interval> list = intervals;
        for(int i = 0, size = list.size(); i<size; i++) {
            final Interval interval = list.get(i);
            result+= Math.max(0, Math.min(endMillis, interval.end)-Math.max(startMillis, interval.start));
        }
        if(isAFK() && afkStartTime<endMillis) result+=endMillis-Math.max(startMillis, afkStartTime);
        return result;
    }

    public boolean isAFK() {
        return afkStartTime!=-1;
    }

    /**
     * Listeners run before the interval is stored and before afkStartTime is reset, so they still
     * see the scanner as AFK with its earlier history; they are also called, with 0, when the
     * scanner was not AFK.
     */
    public void stopAFK() {
        long now = System.currentTimeMillis();
        long duration = !isAFK() ? 0 : Math.max(0, now-afkStartTime);
        List<BiConsumer<AFKScanner, Long>> listeners = afkStopListeners;
        for(int i = 0, size = listeners.size(); i<size; i++) listeners.get(i).accept(this, duration);
        // A zero-length period is not stored, so the list holds only positive durations.
        if(duration > 0) intervals.add(new Interval(afkStartTime, now));
        afkStartTime = -1;
        lastActivityTime = System.currentTimeMillis();
    }

    /**
     * Does not check isAFK, so a second call moves the start time forward; the server tick guards
     * against this.
     */
    public void startAFK() {
        afkStartTime = System.currentTimeMillis();
        List<Consumer<AFKScanner>> listeners = afkStartListeners;
        for(int i = 0, size = listeners.size(); i<size; i++) listeners.get(i).accept(this);
    }

    public long getScannerStartTime() {
        return startTime;
    }

    public static AFKScanner getScanner(@Nonnull EntityPlayer target) {
        UUID id = target.getPersistentID();
        AFKScanner scanner = scanners.get(id);
        if(scanner==null) scanners.put(id, scanner = new AFKScanner(id));
        return scanner;
    }

    @EventListener
    public static class Triggers {

        public long tickCounter;

        /**
         * Also creates a missing scanner, so activity from a player without one still starts
         * tracking.
         */
        public static void markActive(UUID id) {
            AFKScanner scanner = scanners.get(id);
            if(scanner == null) scanners.put(id, scanner = new AFKScanner(id));
            if(scanner.isAFK()) scanner.stopAFK();
            scanner.lastActivityTime = System.currentTimeMillis();
        }

        @SubscribeEvent
        public void onPlayerTick(TickEvent.PlayerTickEvent event) {
            if(ModConfig.AFK.afk_triggers_moving && event.phase == TickEvent.Phase.END) {
                EntityPlayer player = event.player;
                // Any change between the previous and current tick position counts as movement.
                if((player.lastTickPosX != player.posX)
                        || (player.lastTickPosY != player.posY)
                        || (player.lastTickPosZ != player.posZ)) markActive(player.getPersistentID());
            }
        }

        @SubscribeEvent
        public void onBlockBreak(BlockEvent.BreakEvent event) {
            if(ModConfig.AFK.afk_triggers_digging) {
                EntityPlayer player = event.getPlayer();
                if(PlayerUtils.isReallyPlayer(player)) markActive(player.getPersistentID());
            }
        }

        @SubscribeEvent
        public void onBlockPlace(BlockEvent.PlaceEvent event) {
            if(ModConfig.AFK.afk_triggers_place) if(PlayerUtils.isReallyPlayer(event.player)) {
                markActive(event.player.getPersistentID());
            }
        }

        @SubscribeEvent
        public void onMultiBlockPlace(BlockEvent.MultiPlaceEvent event) {
            if(ModConfig.AFK.afk_triggers_place) if(PlayerUtils.isReallyPlayer(event.player)) {
                markActive(event.player.getPersistentID());
            }
        }

        @SubscribeEvent
        public void onPlayerInteract(PlayerInteractEvent event) {
            if(ModConfig.AFK.afk_triggers_interact) if(PlayerUtils.isReallyPlayer(event.entityPlayer)) {
                markActive(event.entityPlayer.getPersistentID());
            }
        }

        @SubscribeEvent
        public void onServerTick(TickEvent.ServerTickEvent event) {
            if (event.phase == TickEvent.Phase.START) {
                // For example, with afkUpdatePeriod 20 and afkTimeout 300, scanners are checked
                // every 20 ticks and go AFK once 300000 ms have passed since their last activity.
                if ((++tickCounter) >= ModConfig.AFK.afkUpdatePeriod) {
                    tickCounter = 0;
                    long now = System.currentTimeMillis();
                    for(AFKScanner scanner : scanners.values()) {
                        if (!scanner.isAFK() && (scanner.lastActivityTime + ModConfig.AFK.afkTimeout * 1000L) <= now) scanner.startAFK();
                    }
                }
            }
        }

        /**
         * Highest priority puts a fresh scanner in place before other login handlers run,
         * replacing any stale one for the same UUID.
         */
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
            scanners.put(event.player.getPersistentID(), new AFKScanner(event.player.getPersistentID()));
        }

        /**
         * Lowest priority removes the scanner only after other logout handlers have had a chance
         * to read it.
         */
        @SubscribeEvent(priority = EventPriority.LOWEST)
        public void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
            scanners.remove(event.player.getPersistentID());
        }
    }

    private static class Interval {

        public final long start, end;

        Interval(long start, long end) {
            this.start = start;
            // Clamping end to at least start keeps duration non-negative.
            this.end = Math.max(end, start);
        }

        public long duration() {
            return end - start;
        }
    }
}
