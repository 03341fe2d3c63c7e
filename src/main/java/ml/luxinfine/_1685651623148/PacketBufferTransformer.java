/*
 * Redirects PacketBuffer's NBT compound write and read methods to helper.asm.ASMHooks. At the
 * start of each it inserts a call with the same arguments, followed by an immediate return, so the
 * original body stays in the method but is never reached. The two patches are handed to
 * Invoke.invoke as two Runnables instead of being run directly. Unlike the other transformers
 * here, this class has no Environment annotation.
 */
package ml.luxinfine._1685651623148;

import static ml.luxinfine.helper.utils.ASMUtils.*;
import static org.objectweb.asm.Opcodes.*;

import ml.luxinfine.helper.asm.ASMTransformer;
import ml.luxinfine.helper.utils.objects.ClassAccessor;

import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

import team.luxinfine.mcsplitter.api.Invoke;

/** PacketBuffer's NBT compounds go through helper.asm.ASMHooks, which splits large ones: the server writes them, the client reads them. */
public final class PacketBufferTransformer implements ASMTransformer {
    @Override
    public void transform(String name, ClassAccessor accessor, ClassNode node, Callback callback) {
        if (name.equals("net.minecraft.network.PacketBuffer")) {
            Invoke.invoke((Runnable) () -> findMethod(node, isDevEnvironment() ? "writeNBTTagCompoundToBuffer" : "func_150786_a", aru.goto_double).ifPresent(method -> {
                // Slot 0 is the buffer and slot 1 the compound. The hook returns void, so a plain
                // RETURN ends the method right after it.
                method.instructions.insert(createList(
                        new VarInsnNode(ALOAD, 0),
                        new VarInsnNode(ALOAD, 1),
                        new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/helper/asm/ASMHooks", "writeNBTTagCompoundToBuffer", "(Lnet/minecraft/network/PacketBuffer;Lnet/minecraft/nbt/NBTTagCompound;)V", false),
                        new InsnNode(RETURN)
                ));
                callback.markModified();
            }), () -> findMethod(node, isDevEnvironment() ? "readNBTTagCompoundFromBuffer" : "func_150793_b", "()Lnet/minecraft/nbt/NBTTagCompound;").ifPresent(method -> {
                // The read method has no parameters, so only the buffer is passed. The compound
                // the hook returns is returned directly by ARETURN.
                method.instructions.insert(createList(
                        new VarInsnNode(ALOAD, 0),
                        new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/helper/asm/ASMHooks", "readNBTTagCompoundFromBuffer", "(Lnet/minecraft/network/PacketBuffer;)Lnet/minecraft/nbt/NBTTagCompound;", false),
                        new InsnNode(ARETURN)
                ));
                callback.markModified();
            }));
        }
    }
}
