/*
 * Defines the region queries and edits an integration must provide. Regions are looked up by
 * chunk, block, world or id. Checks say whether an entity or player may teleport, attack,
 * interact, place or break, and regions can be created or deleted. Region exposes owner and member
 * sets and string-valued flags. Flag calls throw FlagNotExistsException for an unknown flag name,
 * and setFlag can also throw InvalidFlagValueException for a value it rejects. addRegion and
 * deleteRegion report their outcome through CreationStatus and DeletionStatus rather than
 * exceptions.
 */
package ml.luxinfine.helper.integrations;

import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public interface Regions extends Integration {
    Set<Region> getRegionsInChunk(World world, int chunkX, int chunkZ);

    Set<Region> getRegionsInPosition(World world, int x, int y, int z);

    Set<Region> getRegionsInWorld(World world);

    Optional<Region> getRegion(World world, String id);

    Optional<Region> getGlobalRegion(World world);

    Set<String> getRegisteredFlags();

    boolean canTeleport(Entity entity, World to, double x, double y, double z);

    boolean canAttack(Entity target, UUID player);

    boolean canAttack(Entity target, Entity attacker);

    boolean canFromTo(World world, int fromX, int fromY, int fromZ, int toX, int toY, int toZ);

    boolean canInteract(World world, int x, int y, int z, ForgeDirection direction, UUID player);

    boolean canPlaceBlock(World world, int x, int y, int z, UUID player);

    boolean canBreakBlock(World world, int x, int y, int z, UUID player);

    CreationStatus addRegion(Region parent, World world, RegionShape shape, String name, boolean temporary, ChunkCoordinates[] points);

    DeletionStatus deleteRegion(World world, String id);

    interface Region {
        Set<UUID> getOwners();

        Set<UUID> getMembers();

        void addOwner(UUID player);

        void removeOwner(UUID player);

        void addMember(UUID player);

        void removeMember(UUID player);

        boolean hasFlag(String flag) throws FlagNotExistsException;

        String getFlag(String flag) throws FlagNotExistsException;

        void setFlag(String flag, String value) throws FlagNotExistsException, InvalidFlagValueException;
    }

    enum RegionShape {
        CUBOID, POLYGON, UNKNOWN
    }

    enum CreationStatus {
        SUCCESS, UNSUPPORTED_SHAPE, BUSY_NAME, INVALID_POINTS
    }

    enum DeletionStatus {
        SUCCESS, NOT_FOUNDED
    }

    /**
     * The exception message is the flag name that was not found.
     */
    class FlagNotExistsException extends Exception {
        public FlagNotExistsException(String flag) {
            super(flag);
        }
    }

    class InvalidFlagValueException extends Exception {
        /**
         * The exception message is the rejected flag value.
         */
        public InvalidFlagValueException(String value) {
            super(value);
        }
    }
}
