/*
 * Adds an outbound Netty handler to each client connection the server accepts. When the chat fixer
 * setting is on, it checks every chat packet: components built by MessageBuilder go out as they
 * are, and any other component is translated into the receiving player's language and sent through
 * MessageBuilder. All other messages pass through unchanged.
 */
package ml.luxinfine.helper.handlers;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.network.FMLNetworkEvent;
import cpw.mods.fml.common.network.handshake.NetworkDispatcher;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelOutboundHandlerAdapter;
import io.netty.channel.ChannelPromise;

import ml.luxinfine._1685651623148.aru;
import ml.luxinfine._1685651623148.gs;
import ml.luxinfine.events.EventListener;
import ml.luxinfine.helper.ModConfig;
import ml.luxinfine.helper.utils.PlayerUtils;
import ml.luxinfine.helper.utils.objects.MessageBuilder;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.play.server.S02PacketChat;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@EventListener
@Environment(TargetSide.SERVER)
public final class ChatFixerHandler {

    @SubscribeEvent
    public void onServerConnection(FMLNetworkEvent.ServerConnectionFromClientEvent event) {
        // The handler is added on the head side of the handler named gs.r_else, so outbound writes
        // reach it after that one. aru._z is the name it is registered under.
        event.manager.channel().pipeline().addBefore(gs.r_else, aru._z, new ChannelOutboundHandlerAdapter() {

            // Chat packets not built by MessageBuilder are dropped and re-sent translated for the receiving player
            @Override
            public void write(final ChannelHandlerContext ctx, final Object msg, final ChannelPromise promise) throws Exception {
                if(ModConfig.enableChatFixer && msg instanceof S02PacketChat) {
                    S02PacketChat packet = (S02PacketChat) msg;
                    if(packet.field_148919_a instanceof MessageBuilder.BuiltChatComponent) {
                        super.write(ctx, msg, promise);
                        return;
                    }
                    // The player is found through the FML dispatcher on the channel: its manager's
                    // net handler is cast to the play-state handler.
                    EntityPlayerMP player = ((NetHandlerPlayServer)ctx.channel().attr(NetworkDispatcher.FML_DISPATCHER).get().manager.getNetHandler()).playerEntity;
                    MessageBuilder.translateComponent(packet.field_148919_a, PlayerUtils.getLanguage(player), false, false, '§', true, ModConfig.enableClickableChatCommands).send(player);
                    // Marks the write as successful even though the original packet never
                    // continues down the pipeline.
                    promise.setSuccess();
                } else super.write(ctx, msg, promise);
            }
        });
    }
}
