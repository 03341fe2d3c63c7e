/*
 * Adapts WorldGuard to the Regions interface on the server side. Each query turns Forge worlds,
 * entities and player UUIDs into Bukkit ones through BukkitBridge and looks up that world's
 * RegionManager. Results are wrapped in WorldGuardRegion together with the world's global region,
 * and listings leave the global region out. Permission checks either query WorldGuard flag state
 * at a block or build a synthetic Bukkit event, hand it to one plugin's listeners and read back
 * whether it was cancelled. Regions created as temporary are recorded per dimension in a static
 * map so purgeVirtualRegions can remove them later.
 */
package ml.luxinfine._1685651623148;

import com.sk89q.worldedit.BlockVector;
import com.sk89q.worldedit.BlockVector2D;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.flags.DefaultFlag;
import com.sk89q.worldguard.protection.flags.Flag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.GlobalProtectedRegion;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;
import com.sk89q.worldguard.protection.regions.ProtectedPolygonalRegion;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.awt.Rectangle;
import java.awt.geom.Area;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import ml.luxinfine.helper.integrations.Regions;
import ml.luxinfine.helper.utils.LogUtils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.IProjectile;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityTeleportEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.plugin.RegisteredListener;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.SERVER)
public final class WorldGuardRegions implements Regions {
    /**
     * Fetched once per instance, and every instance method goes through it to reach the region
     * managers.
     */
    public final WorldGuardPlugin worldGuard = WorldGuardPlugin.inst();
    /**
     * Resolved once in the static initializer, and any failure there is rethrown as a
     * RuntimeException, so class initialization fails instead of leaving the handle null.
     */
    public static final MethodHandle areaGetter;
    /**
     * Keyed by dimension id. The sets are identity-based (see addRegion), so purgeVirtualRegions
     * matches regions by reference, not by equals.
     */
    public static final Map<Integer, Set<ProtectedRegion>> virtualRegions = new HashMap<>();

    static {
        try {
            // A declared no-argument method is looked up and made accessible so the handle can
            // call it whatever its access modifier.
            Method method = ProtectedRegion.class.getDeclaredMethod(ah.short_abstract);
            method.setAccessible(true);
            areaGetter = MethodHandles.lookup().unreflect(method);
        } catch (Throwable th) {
            throw new RuntimeException(th);
        }
    }

    // Reads the region's area through the reflectively obtained handle
    public static Area getArea(ProtectedRegion region) {
        try {
            return (Area) areaGetter.invoke(region);
        } catch (Throwable th) {
            // On failure the region gets an empty Area, which intersects no rectangle, so
            // getRegionsInChunk leaves that region out.
            th.printStackTrace();
            return new Area();
        }
    }

    public static Flag findFlag(String id) throws FlagNotExistsException {
        // Exact, case-sensitive match over the default flags only. With no match the id is thrown
        // back in FlagNotExistsException.
        for (Flag flag : DefaultFlag.getFlags()) {
            if (flag.getName().equals(id)) return flag;
        }
        throw new FlagNotExistsException(id);
    }

    @Override
    public String toString() {
        return qkp.y_this;
    }

    @Override
    public Set getRegionsInChunk(World world, int chunkX, int chunkZ) {
        // Chunk coordinates times 16 give the block-space corner, with the rectangle's second axis
        // standing for Z. For example chunk (-2, 3) gives the 16×16 square starting at x=-32,
        // z=48.
        Rectangle chunkRect = new Rectangle(chunkX * 16, chunkZ * 16, 16, 16);
        RegionManager manager = this.worldGuard.getRegionManager(BukkitBridge.getBukkitWorld(world));
        ProtectedRegion global = manager.getRegion(xp._u);
        // The global region is dropped by its map key. Every other region whose 2D area overlaps
        // the chunk square is wrapped with the global region.
        return Collections.unmodifiableSet(manager.getRegions().entrySet().stream().filter(e -> !e.getKey().equals(xp._u)).filter(e -> getArea(e.getValue()).intersects(chunkRect)).map(Map.Entry::getValue).map(r -> new WorldGuardRegion(global, r)).collect(Collectors.toSet()));
    }

    @Override
    public boolean canTeleport(Entity entity, World to, double x, double y, double z) {
        org.bukkit.World bukkitWorld = BukkitBridge.getBukkitWorld(to);
        // When no Bukkit world matches the dimension, a warning is logged and the teleport is
        // allowed.
        if (bukkitWorld == null) {
            LogUtils.warn(hr._z + to.provider.dimensionId + gfv.while_interface);
            return true;
        } else if (entity instanceof EntityPlayer) {
            Player bukkitPlayer = (Player) BukkitBridge.getBukkitEntity(entity);
            return isAllowedByWorldGuard(new PlayerTeleportEvent(bukkitPlayer, bukkitPlayer.getLocation(), new Location(bukkitWorld, x, y, z)));
        }
        org.bukkit.entity.Entity bukkitEntity = (org.bukkit.entity.Entity) BukkitBridge.getBukkitEntity(entity);
        return isAllowedByWorldGuard(new EntityTeleportEvent(bukkitEntity, bukkitEntity.getLocation(), new Location(bukkitWorld, x, y, z)));
    }

    /**
     * Builds the applicable region set at the block and queries it for the player, wrapped as an
     * offline player so only a UUID is needed. The query combines BUILD with the given flag, and
     * StateFlag.test turns the resulting state into a boolean.
     */
    public boolean testState(World world, int x, int y, int z, UUID player, StateFlag flag) {
        org.bukkit.World bukkitWorld = BukkitBridge.getBukkitWorld(world);
        RegionManager manager = this.worldGuard.getRegionManager(bukkitWorld);
        ApplicableRegionSet set = manager.getApplicableRegions(new Vector(x, y, z));
        return StateFlag.test(set.queryState(this.worldGuard.wrapOfflinePlayer(BukkitBridge.getOfflinePlayer(player)), DefaultFlag.BUILD, flag));
    }

    public static void purgeVirtualRegions() {
        virtualRegions.forEach((world, set) -> {
            org.bukkit.World bukkitWorld = BukkitBridge.getBukkitWorld(world);
            if (bukkitWorld != null) {
                RegionManager worldRegions = WorldGuardPlugin.inst().getRegionManager(bukkitWorld);
                // This return only skips the current dimension inside the forEach lambda.
                if (worldRegions == null) return;
                // Iterates over a copy of the region map, so removeRegion can change the manager's
                // map during the loop.
                Iterator<Map.Entry<String, ProtectedRegion>> iterator = new HashMap<>(worldRegions.getRegions()).entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, ProtectedRegion> entry = iterator.next();
                    if (set.contains(entry.getValue())) {
                        worldRegions.removeRegion(entry.getKey());
                    }
                }
            }
        });
        // Clears every entry, including those for dimensions whose world or manager was missing.
        // Their regions are then no longer tracked and are not removed.
        virtualRegions.clear();
    }

    @Override
    public Set getRegisteredFlags() {
        return Collections.unmodifiableSet(Arrays.stream(DefaultFlag.getFlags()).map(Flag::getName).collect(Collectors.toSet()));
    }

    @Override
    public Set getRegionsInPosition(World world, int x, int y, int z) {
        RegionManager manager = this.worldGuard.getRegionManager(BukkitBridge.getBukkitWorld(world));
        ProtectedRegion global = manager.getRegion(xp._u);
        // Uses WorldGuard's point query instead of area intersection, then drops the global region
        // by id.
        return Collections.unmodifiableSet(manager.getApplicableRegions(new Vector(x, y, z)).getRegions().stream().filter(r -> !r.getId().equals(xp._u)).map(region -> new WorldGuardRegion(global, region)).collect(Collectors.toSet()));
    }

    /**
     * The event goes only to listeners registered by the plugin whose name matches the constant,
     * not through the Bukkit event bus. A listener that throws is logged and the remaining ones
     * still run.
     */
    public static boolean isAllowedByWorldGuard(Event event) {
        HandlerList handlerList = event.getHandlers();
        for (RegisteredListener listener : handlerList.getRegisteredListeners()) {
            if (listener.getPlugin().getName().equals(xg.public_g)) {
                try {
                    listener.callEvent(event);
                } catch (Throwable th) {
                    LogUtils.severe(th, em._q + event.getClass().getName());
                }
            }
        }
        // Every event passed in here is a teleport, block-flow or damage event, all of which
        // implement Cancellable. The result is true unless a listener cancelled it.
        return !((Cancellable) event).isCancelled();
    }

    @Override
    public CreationStatus addRegion(Region parent, World world, RegionShape shape, String name, boolean temporary, ChunkCoordinates[] points) {
        // Checks run in order: unsupported shape, then name already taken, then point count for
        // cuboids. Nothing is added unless all of them pass.
        if (shape == RegionShape.UNKNOWN) return CreationStatus.UNSUPPORTED_SHAPE;
        RegionManager manager = this.worldGuard.getRegionManager(BukkitBridge.getBukkitWorld(world));
        if (manager.getRegion(name) != null) return CreationStatus.BUSY_NAME;
        ProtectedRegion protectedRegion;
        if (shape == RegionShape.CUBOID) {
            // A cuboid needs exactly two corner points, given in that order to the constructor.
            if (points.length != 2) return CreationStatus.INVALID_POINTS;
            // Without a parent a plain WorldGuard region is built. With one, the Child variant
            // receives the parent.
            if (parent == null) {
                protectedRegion = new ProtectedCuboidRegion(
                        name,
                        new BlockVector(points[0].posX, points[0].posY, points[0].posZ),
                        new BlockVector(points[1].posX, points[1].posY, points[1].posZ)
                );
            } else {
                protectedRegion = new ChildCuboidRegion(
                        parent,
                        name,
                        new BlockVector(points[0].posX, points[0].posY, points[0].posZ),
                        new BlockVector(points[1].posX, points[1].posY, points[1].posZ)
                );
            }
        } else if (parent == null) {
            // Each point's X/Z becomes a polygon vertex, and the lowest and highest Y across the
            // points become the vertical bounds. For example Y values 10, 64 and 30 give 10 to 64.
            // An empty array yields 0 to 0.
            protectedRegion = new ProtectedPolygonalRegion(name, Arrays.stream(points).map(p -> new BlockVector2D(p.posX, p.posZ)).collect(Collectors.toList()), Arrays.stream(points).mapToInt(p -> p.posY).min().orElse(0), Arrays.stream(points).mapToInt(p -> p.posY).max().orElse(0));
        } else {
            protectedRegion = new ChildPolygonalRegion(
                    parent,
                    name,
                    Arrays.stream(points).map(p -> new BlockVector2D(p.posX, p.posZ)).collect(Collectors.toList()),
                    Arrays.stream(points).mapToInt(p -> p.posY).min().orElse(0),
                    Arrays.stream(points).mapToInt(p -> p.posY).max().orElse(0)
            );
        }

        manager.addRegion(protectedRegion);
        if (temporary) {
            // Only temporary regions are recorded, under the dimension id, after the region is
            // already in the manager.
            virtualRegions.computeIfAbsent(world.provider.dimensionId, d -> Collections.newSetFromMap(new IdentityHashMap<>())).add(protectedRegion);
        }

        return CreationStatus.SUCCESS;
    }

    @Override
    public boolean canAttack(Entity target, UUID player) {
        // The player is the damager and the target the victim, with zero damage. The event is
        // dispatched with the same single-plugin filter as isAllowedByWorldGuard, but errors only
        // print a stack trace.
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(BukkitBridge.getPlayer(player), (org.bukkit.entity.Entity) BukkitBridge.getBukkitEntity(target), EntityDamageEvent.DamageCause.ENTITY_ATTACK, 0);
        HandlerList handlerList = event.getHandlers();
        for (RegisteredListener listener : handlerList.getRegisteredListeners()) {
            if (listener.getPlugin().getName().equals(xg.public_g)) {
                try {
                    listener.callEvent(event);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }
        return !event.isCancelled();
    }

    @Override
    public Optional getRegion(World world, String id) {
        RegionManager manager = this.worldGuard.getRegionManager(BukkitBridge.getBukkitWorld(world));
        ProtectedRegion region = manager.getRegion(id);
        if (region == null) return Optional.empty();
        // The global region is looked up by its constant id and passed even if it has not been
        // created yet.
        return Optional.of(new WorldGuardRegion(manager.getRegion(xp._u), region));
    }

    @Override
    public boolean canFromTo(World world, int fromX, int fromY, int fromZ, int toX, int toY, int toZ) {
        org.bukkit.World bukkitWorld = BukkitBridge.getBukkitWorld(world);
        if (bukkitWorld == null) {
            // An unknown Bukkit world allows the flow, matching canTeleport.
            LogUtils.warn(hr._z + world.provider.dimensionId + ob.import_switch);
            return true;
        }
        return isAllowedByWorldGuard(new BlockFromToEvent(
                bukkitWorld.getBlockAt(fromX, fromY, fromZ),
                bukkitWorld.getBlockAt(toX, toY, toZ)
        ));
    }

    @Override
    public boolean canInteract(World world, int x, int y, int z, ForgeDirection direction, UUID player) {
        // Block interaction is judged by the INTERACT flag combined with BUILD in testState.
        return testState(world, x, y, z, player, DefaultFlag.INTERACT);
    }

    @Override
    public boolean canPlaceBlock(World world, int x, int y, int z, UUID player) {
        // Placement checks BUILD, which testState also adds itself.
        return testState(world, x, y, z, player, DefaultFlag.BUILD);
    }

    @Override
    public DeletionStatus deleteRegion(World world, String id) {
        // The global region id is refused up front and reported as not found.
        if (xp._u.equals(id)) return DeletionStatus.NOT_FOUNDED;
        RegionManager manager = this.worldGuard.getRegionManager(BukkitBridge.getBukkitWorld(world));
        Set set = manager.removeRegion(id);
        // removeRegion returns the regions it removed, so null or an empty set means nothing
        // matched the id.
        return set == null || set.isEmpty() ? DeletionStatus.NOT_FOUNDED : DeletionStatus.SUCCESS;
    }

    @Override
    public boolean canBreakBlock(World world, int x, int y, int z, UUID player) {
        // Breaking checks BLOCK_BREAK combined with BUILD.
        return testState(world, x, y, z, player, DefaultFlag.BLOCK_BREAK);
    }

    @Override
    public Optional getGlobalRegion(World world) {
        RegionManager manager = this.worldGuard.getRegionManager(BukkitBridge.getBukkitWorld(world));
        // The global region is created on first request, so this call can add a region to the
        // manager. It is then wrapped as both the global region and the region itself.
        if (!manager.hasRegion(xp._u)) manager.addRegion(new GlobalProtectedRegion(xp._u));
        ProtectedRegion region = manager.getRegion(xp._u);
        return Optional.of(new WorldGuardRegion(region, region));
    }

    @Override
    public Set getRegionsInWorld(World world) {
        RegionManager manager = this.worldGuard.getRegionManager(BukkitBridge.getBukkitWorld(world));
        ProtectedRegion global = manager.getRegion(xp._u);
        // Lists every region of the world except the global one, filtered by id instead of by map
        // key.
        return Collections.unmodifiableSet(manager.getRegions().values().stream().filter(r -> !r.getId().equals(xp._u)).map(r -> new WorldGuardRegion(global, r)).collect(Collectors.toSet()));
    }

    @Override
    public boolean canAttack(Entity entity, Entity target) {
        // Zero damage. The cause is PROJECTILE when the target is a projectile and ENTITY_ATTACK
        // otherwise.
        return isAllowedByWorldGuard(new EntityDamageByEntityEvent(
                (org.bukkit.entity.Entity) BukkitBridge.getBukkitEntity(target),
                (org.bukkit.entity.Entity) BukkitBridge.getBukkitEntity(entity),
                target instanceof IProjectile ? EntityDamageEvent.DamageCause.PROJECTILE : EntityDamageEvent.DamageCause.ENTITY_ATTACK,
                0
        ));
    }
}
