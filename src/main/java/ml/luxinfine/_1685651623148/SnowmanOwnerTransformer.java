/*
 * Binds a fake provider to the class named by lzn._c through ASMHelper.bindFakeProvider. It also
 * brackets one ItemBlock method with SnowmanSpawnHandler calls: onPlaceBlockStart at entry, with
 * local 2, and onPlaceBlockEnd before each return.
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

/** A snowman built by a player placing a block belongs to that player. */
@Environment(TargetSide.SERVER)
public final class SnowmanOwnerTransformer implements ASMTransformer {
    @Override
    public void transform(String name, ClassAccessor accessor, ClassNode node, Callback callback) {
        if (name.equals(lzn._c)) {
            if (ASMHelper.bindFakeProvider(node, false)) callback.markModified();
        } else if (name.equals("net.minecraft.item.ItemBlock")) {
            findMethod(node, isDevEnvironment() ? qkp.long_short : cigk._y, hx.implements_final).ifPresent(method -> {
                // Inserted first in the method, so onPlaceBlockStart runs before any original
                // code; it receives local 2 under descriptor kq._u.
                method.instructions.insert(createList(new VarInsnNode(ALOAD, 2), new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/helper/handlers/SnowmanSpawnHandler", "onPlaceBlockStart", kq._u, false)));
                // The lambda ignores the return it is given and builds a new list each time,
                // because an instruction node can belong to only one list. Each return therefore
                // gets its own end call.
                injectBeforeReturns(method, i -> createList(new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/helper/handlers/SnowmanSpawnHandler", "onPlaceBlockEnd", uzf.else_goto, false)));
                callback.markModified();
            });
        }
    }
}
