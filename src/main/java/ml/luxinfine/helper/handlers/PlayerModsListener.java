/*
 * Keeps the set of client mods each player reported during the FML handshake, keyed by player
 * UUID. onJoinPacket handles only the ModList message: it finds the player through the channel's
 * NetworkDispatcher, turns the mod ID to version map into ModInfo objects, stores them and, if
 * printPlayerMods is set, logs them with the player's name. The logout handler removes the entry,
 * so the map only covers players from join to logout.
 */
package ml.luxinfine.helper.handlers;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.network.handshake.FMLHandshakeMessage;
import cpw.mods.fml.common.network.handshake.NetworkDispatcher;

import io.netty.channel.ChannelHandlerContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import ml.luxinfine._1685651623148.n;
import ml.luxinfine._1685651623148.nib;
import ml.luxinfine._1685651623148.nne;
import ml.luxinfine._1685651623148.y;
import ml.luxinfine.events.EventListener;
import ml.luxinfine.helper.ModConfig;
import ml.luxinfine.helper.utils.LogUtils;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.NetHandlerPlayServer;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@EventListener
@Environment(TargetSide.SERVER)
public class PlayerModsListener {
    public static final HashMap<UUID, Set<ModInfo>> playerMods = new HashMap<>();

    public static void onJoinPacket(ChannelHandlerContext ctx, FMLHandshakeMessage msg) {
        if(msg instanceof FMLHandshakeMessage.ModList) {
            NetworkDispatcher dispatcher = ctx.channel().attr(NetworkDispatcher.FML_DISPATCHER).get();
            // The dispatcher's network manager is expected to hold a NetHandlerPlayServer by the
            // time the mod list arrives, since the player entity is taken from it.
            EntityPlayer player = ((NetHandlerPlayServer)dispatcher.manager.getNetHandler()).playerEntity;
            Set<ModInfo> mods = toModInfos(((FMLHandshakeMessage.ModList)msg).modList());
            playerMods.put(player.getPersistentID(), mods);
            if(ModConfig.printPlayerMods)
                LogUtils.info(y._w + mods.stream().map(x -> x.getModID() + nib._m + x.getModVersion() + n.new_native).collect(Collectors.joining(nne._s)), player.getCommandSenderName());
        }
    }

    @SubscribeEvent
    public void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        playerMods.remove(event.player.getPersistentID());
    }

    /**
     * Each map entry becomes one ModInfo whose ID is the key and whose version is the value; an
     * empty map gives an empty set.
     */
    public static Set<ModInfo> toModInfos(Map<String, String> map) {
        return map.entrySet().stream()
                .map(entry -> new PlayerModsListener.ModInfo(entry.getKey(), entry.getValue()))
                .collect(Collectors.toSet());
    }

    public static class ModInfo {
        public final String modID;
        public final String modVersion;

        ModInfo(String modID, String modVersion) {
            this.modID = modID;
            this.modVersion = modVersion;
        }

        public String getModID() {
            return modID;
        }

        public String getModVersion() {
            return modVersion;
        }
    }
}
