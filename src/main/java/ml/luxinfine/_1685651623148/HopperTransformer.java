/*
 * Puts a guard at the start of two static TileEntityHopper methods through
 * ASMHelper.returnFalseIf. Each guard loads the method's own arguments and calls an EventHooks
 * method with exactly the same descriptor, and the hook's result decides whether the method
 * returns false early. The two methods are looked up and patched separately, so one can be patched
 * without the other.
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

/** A hopper pulls a slot of an inventory or picks up an item only when EventHooks.fireHopperImport/fireHopperPickup let it. */
@Environment(TargetSide.SERVER)
public final class HopperTransformer implements ASMTransformer {
    @Override
    public void transform(String name, ClassAccessor accessor, ClassNode node, Callback callback) {
        if (name.equals("net.minecraft.tileentity.TileEntityHopper")) {
            findMethod(node, "func_145892_a", "(Lnet/minecraft/tileentity/IHopper;Lnet/minecraft/inventory/IInventory;II)Z").ifPresent(method -> {
                // The method is static, so slot 0 is the IHopper, 1 the IInventory and 2 and 3 the
                // ints. Reusing method.desc ties fireHopperImport's signature to (IHopper,
                // IInventory, int, int)Z.
                ASMHelper.returnFalseIf(method, new VarInsnNode(ALOAD, 0), new VarInsnNode(ALOAD, 1), new VarInsnNode(ILOAD, 2), new VarInsnNode(ILOAD, 3),
                        new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", "fireHopperImport", method.desc, false));
                callback.markModified();
            });
            findMethod(node, "func_145898_a", "(Lnet/minecraft/inventory/IInventory;Lnet/minecraft/entity/item/EntityItem;)Z").ifPresent(method -> {
                // Same pattern for the pickup method: slot 0 is the IInventory and slot 1 the
                // EntityItem, and fireHopperPickup takes method.desc.
                ASMHelper.returnFalseIf(method, new VarInsnNode(ALOAD, 0), new VarInsnNode(ALOAD, 1),
                        new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", "fireHopperPickup", method.desc, false));
                callback.markModified();
            });
        }
    }
}
