/*
 * Wraps two ItemInWorldManager methods in ASMHelper.wrapAction, giving it instructions that read
 * the manager's player field and pass it to EventHooks.pushPlayerAction. Methods are picked by
 * name alone through a stream over node.methods, not through findMethod. So every overload
 * carrying either name is wrapped, whatever its descriptor.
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

/** Block changes made while a player uses an item or a block, or breaks a block, have that player as their source. */
@Environment(TargetSide.SERVER)
public final class PlayerActionTransformer implements ASMTransformer {
    @Override
    public void transform(String name, ClassAccessor accessor, ClassNode node, Callback callback) {
        if (name.equals("net.minecraft.server.management.ItemInWorldManager")) {
            node.methods.stream().filter(method -> isDevEnvironment()
                    ? method.name.equals("activateBlockOrUseItem") || method.name.equals("tryHarvestBlock")
                    : method.name.equals("func_73078_a") || method.name.equals("func_73084_b")).forEach(method -> {
                // The player is read from this (slot 0), so each wrapped method must be an
                // instance method. The EntityPlayerMP value is accepted where the hook expects
                // EntityPlayer because it is a subtype.
                ASMHelper.wrapAction(method, createList(
                        new VarInsnNode(ALOAD, 0),
                        new FieldInsnNode(GETFIELD, node.name, isDevEnvironment() ? "thisPlayerMP" : "field_73090_b", "Lnet/minecraft/entity/player/EntityPlayerMP;"),
                        new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", "pushPlayerAction", "(Lnet/minecraft/entity/player/EntityPlayer;)V", false)
                ));
                // Called once per wrapped method, so it runs zero times if neither name is
                // present.
                callback.markModified();
            });
        }
    }
}
