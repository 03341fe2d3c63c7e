/*
 * Wraps the update method of every class the accessor reports as a TileEntity subtype, not one
 * named class. It passes ASMHelper.wrapAction code that hands the tile entity to
 * EventHooks.pushTileEntityAction. Classes in which findMethod does not find that method are left
 * unchanged.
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

/** Block changes made while a tile entity updates have that tile entity as their source. */
@Environment(TargetSide.SERVER)
public final class TileEntityActionTransformer implements ASMTransformer {
    @Override
    public void transform(String name, ClassAccessor accessor, ClassNode node, Callback callback) {
        if (accessor.isInstanceOf("net/minecraft/tileentity/TileEntity", false)) {
            findMethod(node, isDevEnvironment() ? "updateEntity" : "func_145845_h", uzf.else_goto).ifPresent(method -> {
                // ALOAD 0 is the tile entity whose update is running, since the method is an
                // instance method.
                ASMHelper.wrapAction(method, createList(
                        new VarInsnNode(ALOAD, 0),
                        new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", "pushTileEntityAction", "(Lnet/minecraft/tileentity/TileEntity;)V", false)
                ));
                callback.markModified();
            });
        }
    }
}
