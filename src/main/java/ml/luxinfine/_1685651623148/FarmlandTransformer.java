/*
 * Replaces an INVOKEVIRTUAL call in BlockFarmland.onFallenUpon with EventHooks.fireFarmlandTrample
 * and adds the falling entity as an extra argument. The old call's World, three ints and Block
 * stay on the stack as the hook's first parameters. The hook's boolean result then stands where
 * the old call's result was.
 */
package ml.luxinfine._1685651623148;

import static ml.luxinfine.helper.utils.ASMUtils.*;
import static org.objectweb.asm.Opcodes.*;

import ml.luxinfine.helper.asm.ASMTransformer;
import ml.luxinfine.helper.utils.objects.ClassAccessor;

import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

/** Farmland trampled by a falling entity turns to dirt only through EventHooks.fireFarmlandTrample. */
@Environment(TargetSide.SERVER)
public final class FarmlandTransformer implements ASMTransformer {
    @Override
    public void transform(String name, ClassAccessor accessor, ClassNode node, Callback callback) {
        if (name.equals("net.minecraft.block.BlockFarmland")) {
            findMethod(node, isDevEnvironment() ? "onFallenUpon" : "func_149746_a", "(Lnet/minecraft/world/World;IIILnet/minecraft/entity/Entity;F)V").ifPresent(method ->
                    findInstructions(method, MethodInsnNode.class, insn -> insn.getOpcode() == INVOKEVIRTUAL && insn.owner.equals(zcxz.q_false)
                            && insn.name.equals(isDevEnvironment() ? cigk.strictfp_do : cmto._z) && insn.desc.equals(we.if_k)).forEach(insn -> {
                        // Local 5 is the Entity parameter: slot 0 is this, 1 the World, 2 to 4 the
                        // three ints, 5 the Entity and 6 the float. The entity is pushed last,
                        // matching the hook's final parameter.
                        method.instructions.insert(insn, createList(
                                new VarInsnNode(ALOAD, 5),
                                new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", "fireFarmlandTrample", "(Lnet/minecraft/world/World;IIILnet/minecraft/block/Block;Lnet/minecraft/entity/Entity;)Z", false)
                        ));
                        // The old call is removed only after the insert, which used it as the
                        // anchor.
                        method.instructions.remove(insn);
                        callback.markModified();
                    }));
        }
    }
}
