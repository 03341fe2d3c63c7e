/*
 * Guards the two BlockPistonBase methods that move a piston with ASMHelper.returnFalseIf. Each
 * guard loads the world, the coordinates, the method's other int arguments and this block's sticky
 * field, then calls an EventHooks method whose result decides whether the method returns false
 * early. The sticky field name is chosen once and shared by both patches.
 */
package ml.luxinfine._1685651623148;

import static ml.luxinfine.helper.utils.ASMUtils.*;
import static org.objectweb.asm.Opcodes.*;

import ml.luxinfine.helper.asm.ASMHelper;
import ml.luxinfine.helper.asm.ASMTransformer;
import ml.luxinfine.helper.utils.objects.ClassAccessor;

import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

/** A piston extends or retracts only when EventHooks.firePistonExtend/firePistonRetract let it. */
@Environment(TargetSide.SERVER)
public final class PistonTransformer implements ASMTransformer {
    @Override
    public void transform(String name, ClassAccessor accessor, ClassNode node, Callback callback) {
        if (name.equals("net.minecraft.block.BlockPistonBase")) {
            // Read with GETFIELD on node.name, the class being patched, through ALOAD 0; its
            // descriptor comes from wn.byte_short.
            String sticky = isDevEnvironment() ? "isSticky" : "field_150082_a";
            findMethod(node, isDevEnvironment() ? "onBlockEventReceived" : "func_149696_a", "(Lnet/minecraft/world/World;IIIII)Z").ifPresent(method -> {
                // onBlockEventReceived(World, int, int, int, int, int): slot 0 is this, 1 the
                // World, 2 to 4 the coordinates, 5 and 6 the two extra ints. The hook receives
                // them as World, x, y, z, slot 6, sticky, slot 5, which matches (World, I, I, I,
                // I, Z, I).
                ASMHelper.returnFalseIf(method, new VarInsnNode(ALOAD, 1), new VarInsnNode(ILOAD, 2), new VarInsnNode(ILOAD, 3), new VarInsnNode(ILOAD, 4), new VarInsnNode(ILOAD, 6),
                        new VarInsnNode(ALOAD, 0), new FieldInsnNode(GETFIELD, node.name, sticky, wn.byte_short), new VarInsnNode(ILOAD, 5),
                        new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", "firePistonRetract", "(Lnet/minecraft/world/World;IIIIZI)Z", false));
                callback.markModified();
            });
            findMethod(node, isDevEnvironment() ? "tryExtend" : "func_150079_i", "(Lnet/minecraft/world/World;IIII)Z").ifPresent(method -> {
                // tryExtend(World, int, int, int, int): slots 1 to 5 are passed in order and
                // sticky comes last, which matches (World, I, I, I, I, Z).
                ASMHelper.returnFalseIf(method, new VarInsnNode(ALOAD, 1), new VarInsnNode(ILOAD, 2), new VarInsnNode(ILOAD, 3), new VarInsnNode(ILOAD, 4), new VarInsnNode(ILOAD, 5),
                        new VarInsnNode(ALOAD, 0), new FieldInsnNode(GETFIELD, node.name, sticky, wn.byte_short),
                        new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", "firePistonExtend", "(Lnet/minecraft/world/World;IIIIZ)Z", false));
                callback.markModified();
            });
        }
    }
}
