/*
 * Recovers the world behind Minecraft world-access wrappers, returning an empty Optional when the
 * wrapper type is unrecognised or its world field is null.
 */
package ml.luxinfine.helper.utils;

import java.util.Optional;

import net.minecraft.world.ChunkCache;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.IWorldAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldManager;
import net.minecraft.world.WorldServer;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.SERVER)
public class WorldUtils {

    /**
     * Only a WorldManager carries a server world; any other IWorldAccess gives empty.
     */
    public static Optional<WorldServer> extractWorld(IWorldAccess access) {
        return access instanceof WorldManager ? Optional.ofNullable(((WorldManager) access).theWorldServer) : Optional.empty();
    }

    public static Optional<World> extractWorld(IBlockAccess access) {
        // A ChunkCache yields its stored world, which may be null; a World is returned as itself.
        return access instanceof ChunkCache ? Optional.ofNullable(((ChunkCache) access).worldObj) : access instanceof World ? Optional.of((World) access) : Optional.empty();
    }
}
