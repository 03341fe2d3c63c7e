/*
 * Inserts a call to PlayerModsListener.onJoinPacket at the very start of
 * HandshakeMessageHandler.channelRead0, so each message reaches the listener before the original
 * body runs. The method name and descriptor are the same in every environment, so no name switch
 * is used here.
 */
package ml.luxinfine._1685651623148;

import static ml.luxinfine.helper.utils.ASMUtils.*;
import static org.objectweb.asm.Opcodes.*;

import ml.luxinfine.helper.asm.ASMHelper;
import ml.luxinfine.helper.asm.ASMTransformer;
import ml.luxinfine.helper.utils.objects.ClassAccessor;

import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

/** Every FML handshake message a client sends is shown to PlayerModsListener, which keeps the client's mod list. */
@Environment(TargetSide.SERVER)
public final class HandshakeTransformer implements ASMTransformer {
    @Override
    public void transform(String name, ClassAccessor accessor, ClassNode node, Callback callback) {
        if (name.equals("cpw.mods.fml.common.network.handshake.HandshakeMessageHandler")) {
            findMethod(node, "channelRead0", "(Lio/netty/channel/ChannelHandlerContext;Lcpw/mods/fml/common/network/handshake/FMLHandshakeMessage;)V").ifPresent(method -> {
                // Inserting without an anchor puts the code first in the method. Slot 0 is the
                // handler and slots 1 and 2 are the context and the message. The hook returns
                // void, so the stack is empty again when the original code starts.
                method.instructions.insert(createList(
                        new VarInsnNode(ALOAD, 1),
                        new VarInsnNode(ALOAD, 2),
                        new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/helper/handlers/PlayerModsListener", "onJoinPacket", "(Lio/netty/channel/ChannelHandlerContext;Lcpw/mods/fml/common/network/handshake/FMLHandshakeMessage;)V", false)
                ));
                callback.markModified();
            });
        }
    }
}
