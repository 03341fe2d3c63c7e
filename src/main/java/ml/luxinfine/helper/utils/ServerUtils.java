/*
 * Server-side access to the running MinecraftServer and its commands, answering with empty results
 * or false instead of throwing when no server is up. A server counts as loaded only when both
 * MinecraftServer.getServer() and its configuration manager are non-null. When
 * ASMUtils.hasBukkit() is true, the command methods go through BukkitBridge rather than the
 * vanilla ICommandManager.
 */
package ml.luxinfine.helper.utils;

import java.util.Collections;
import java.util.Optional;
import java.util.Set;

import javax.annotation.Nonnull;

import ml.luxinfine._1685651623148.BukkitBridge;

import net.minecraft.command.CommandNotFoundException;
import net.minecraft.command.ICommandManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.SERVER)
public class ServerUtils {

    public static Optional<MinecraftServer> getServer() {
        return MinecraftServer.getServer() == null || MinecraftServer.getServer().getConfigurationManager() == null ? Optional.empty() : Optional.of(MinecraftServer.getServer());
    }

    public static boolean isLoaded() {
        MinecraftServer server = MinecraftServer.getServer();
        return !(server == null || server.getConfigurationManager() == null);
    }

    public static Optional<World> getWorld() {
        MinecraftServer server = MinecraftServer.getServer();
        // Empty also when worldServers has no entries; getEntityWorld may still return null, hence
        // ofNullable.
        return server == null || server.getConfigurationManager() == null ? Optional.empty() : server.worldServers.length == 0 ? Optional.empty() : Optional.ofNullable(server.getEntityWorld());
    }

    @Deprecated
    public static boolean hasBukkit() {
        return ASMUtils.hasBukkit();
    }

    public static Set<String> getExistCommands() {
        if (ASMUtils.hasBukkit()) return BukkitBridge.getCommandNames();
        MinecraftServer server = MinecraftServer.getServer();
        if (server == null) return Collections.emptySet();
        ICommandManager commandManager = server.getCommandManager();
        if (commandManager == null) return Collections.emptySet();
        // The vanilla result cannot be modified through the returned set.
        return Collections.unmodifiableSet(commandManager.getCommands().keySet());
    }

    /**
     * Runs the command with the server itself as sender.
     */
    public static boolean executeCommandAsServer(@Nonnull String command) {
        if (ASMUtils.hasBukkit()) return BukkitBridge.dispatchConsoleCommand(command);
        MinecraftServer server;
        if ((server = MinecraftServer.getServer()) == null) return false;
        ICommandManager commandManager;
        if ((commandManager = server.getCommandManager()) == null) return false;
        try {
            // Only a positive return counts as success, so 0 gives false; an unknown command also
            // gives false.
            return commandManager.executeCommand(server, command) > 0;
        } catch (CommandNotFoundException ignored) {
            return false;
        }
    }

    /**
     * Same as executeCommandAsServer, but with the player as the command sender.
     */
    public static boolean executeCommand(@Nonnull EntityPlayer player, @Nonnull String command) {
        if (ASMUtils.hasBukkit()) return BukkitBridge.dispatchCommand(player, command);
        MinecraftServer server;
        if ((server = MinecraftServer.getServer()) == null) return false;
        ICommandManager commandManager;
        if ((commandManager = server.getCommandManager()) == null) return false;
        try {
            return commandManager.executeCommand(player, command) > 0;
        } catch (CommandNotFoundException ignored) {
            return false;
        }
    }
}
