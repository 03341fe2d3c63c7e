/*
 * Removes calls to setFire from one EntityArrow method, found by a name and descriptor that depend
 * on the environment. Each matching INVOKEVIRTUAL in that method is dropped on its own.
 */
package ml.luxinfine._1685651623148;

import static ml.luxinfine.helper.utils.ASMUtils.*;
import static org.objectweb.asm.Opcodes.*;

import ml.luxinfine.helper.asm.ASMTransformer;
import ml.luxinfine.helper.utils.objects.ClassAccessor;

import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodInsnNode;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

/** A burning arrow no longer sets what it hits on fire before the hit: EventHooks.fireAttackEntityFromEnd does it after a successful one. */
@Environment(TargetSide.SERVER)
public final class ArrowFireTransformer implements ASMTransformer {
    @Override
    public void transform(String name, ClassAccessor accessor, ClassNode node, Callback callback) {
        // Only EntityArrow is patched; any other class passes through untouched.
        if (name.equals("net.minecraft.entity.projectile.EntityArrow")) {
            findMethod(node, isDevEnvironment() ? aru.k_enum : qkp.const_if, uzf.else_goto).ifPresent(method ->
                    findInstructions(method, MethodInsnNode.class, insn -> insn.getOpcode() == INVOKEVIRTUAL && insn.owner.equals(vwg.boolean_continue)
                            && insn.name.equals(isDevEnvironment() ? "setFire" : "func_70015_d") && insn.desc.equals(vaw._w)).forEach(insn -> {
                        // If no call matches, markModified is never reached and the class is left
                        // as loaded; with several matches it is called once per removal.
                        removeMethodInvoke(method, insn);
                        callback.markModified();
                    }));
        }
    }
}
