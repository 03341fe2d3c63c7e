/*
 * Moves a server player to a position, first changing dimension if the target differs. setPosition
 * calls transferToDimension, which finds the target WorldServer, runs transferPlayer's sequence of
 * respawn packet, removal from the old world, world switch and client resync, and then resets
 * cached stats. Only after that does setPosition send the final location.
 */
package ml.luxinfine.helper.utils;

import cpw.mods.fml.common.FMLCommonHandler;

import java.util.Collection;

import ml.luxinfine._1685651623148.aeo;
import ml.luxinfine._1685651623148.gt;
import ml.luxinfine._1685651623148.pmi;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.server.S07PacketRespawn;
import net.minecraft.network.play.server.S1DPacketEntityEffect;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.world.WorldServer;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.SERVER)
public class TeleportUtils {

    /**
     * Keeps the player's current yaw and pitch.
     */
    public static void setPosition(EntityPlayerMP player, int dim, double x, double y, double z) {
        setPosition(player, dim, x, y, z, player.rotationYaw, player.rotationPitch);
    }

    public static void setPosition(EntityPlayerMP player, int dim, double x, double y, double z, float yaw, float pitch) {
        // Within the same dimension only the location is sent. If the transfer throws, only
        // position and dimension number are restored; the error is printed and the player is not
        // moved.
        if (dim != player.dimension) {
            int old = player.dimension;
            double oldX = player.posX, oldY = player.posY, oldZ = player.posZ;
            try {
                transferToDimension(player, dim);
            } catch (Exception exception) {
                player.setPosition(oldX, oldY, oldZ);
                player.dimension = old;
                exception.printStackTrace();
                return;
            }
        }
        player.playerNetServerHandler.setPlayerLocation(x, y, z, yaw, pitch);
    }

    public static void transferToDimension(EntityPlayerMP player, int dim) {
        WorldServer worldServer = player.mcServer.worldServerForDimension(dim);
        if (worldServer == null) {
            // The message joins constants with the player name and dim.
            throw new IllegalStateException(gt._v + player.getCommandSenderName() + pmi._r + dim + aeo._u);
        }
        transferPlayer(MinecraftServer.getServer().getConfigurationManager(), player, worldServer, dim);
        // -1 differs from any real value, so the player's next update resends experience, health
        // and food to the client that just got a respawn packet.
        player.lastExperience = -1;
        player.lastHealth = -1;
        player.lastFoodLevel = -1;
    }

    public static void transferPlayer(ServerConfigurationManager serverConfigurationManager, EntityPlayerMP player, WorldServer worldServer, int dim) {
        int old = player.dimension;
        // The old world must be looked up before player.dimension is overwritten, because the
        // lookup uses it.
        WorldServer oldWorld = serverConfigurationManager.getServerInstance().worldServerForDimension(player.dimension);
        player.dimension = dim;
        // Carries the new dimension, difficulty, terrain type and game mode.
        player.playerNetServerHandler.sendPacket(new S07PacketRespawn(player.dimension, worldServer.difficultySetting, worldServer.getWorldInfo().getTerrainType(), player.theItemInWorldManager.getGameType()));
        oldWorld.removePlayerEntityDangerously(player);
        // Cleared so that isEntityAlive below can pass and the player is spawned into the new
        // world.
        player.isDead = false;
        player.setWorld(worldServer);
        serverConfigurationManager.func_72375_a(player, oldWorld);
        player.playerNetServerHandler.setPlayerLocation(player.posX, player.posY, player.posZ, player.rotationYaw, player.rotationPitch);
        player.theItemInWorldManager.setWorld(worldServer);
        if (player.isEntityAlive()) {
            worldServer.spawnEntityInWorld(player);
            worldServer.updateEntityWithOptionalForce(player, false);
        }

        serverConfigurationManager.updateTimeAndWeatherForPlayer(player, worldServer);
        serverConfigurationManager.syncPlayerInventory(player);
        // Each active effect is resent as its own packet, since the respawn packet carries none.
        for (PotionEffect potioneffect : (Collection<PotionEffect>) player.getActivePotionEffects())
            player.playerNetServerHandler.sendPacket(new S1DPacketEntityEffect(player.getEntityId(), potioneffect));
        // Fired last, with the old and new dimension ids.
        FMLCommonHandler.instance().firePlayerChangedDimensionEvent(player, old, dim);
    }
}
