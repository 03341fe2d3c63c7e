/*
 * Replaces an INVOKEVIRTUAL call in one EntityEgg method with a static call to
 * EventHooks.fireChickenHatch. The call is matched by owner, name and descriptor, and the name
 * differs between the development environment and the runtime one. The old call's receiver and
 * argument stay on the stack and become the hook's World and Entity, with the egg added as the
 * third argument.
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

/** A chicken hatched from a thrown egg is spawned through EventHooks.fireChickenHatch. */
@Environment(TargetSide.SERVER)
public final class ChickenHatchTransformer implements ASMTransformer {
    @Override
    public void transform(String name, ClassAccessor accessor, ClassNode node, Callback callback) {
        if (name.equals("net.minecraft.entity.projectile.EntityEgg")) {
            findMethod(node, isDevEnvironment() ? cwy.byte_assert : aru.char_else, uslg.for_g).ifPresent(method ->
                    findInstructions(method, MethodInsnNode.class, insn -> insn.getOpcode() == INVOKEVIRTUAL && insn.owner.equals(zcxz.q_false)
                            && insn.name.equals(isDevEnvironment() ? fi.assert_extends : unx._h) && insn.desc.equals(wgii._u)).forEach(insn -> {
                        // ALOAD 0 is the egg itself, since the method is an instance method. Its
                        // descriptor must leave the hook's World and Entity already on the stack
                        // beneath the egg, and the hook's boolean takes the place of the removed
                        // call's result for the code that follows.
                        method.instructions.insert(insn, createList(
                                new VarInsnNode(ALOAD, 0),
                                new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", "fireChickenHatch", "(Lnet/minecraft/world/World;Lnet/minecraft/entity/Entity;Lnet/minecraft/entity/projectile/EntityEgg;)Z", false)
                        ));
                        // Removal comes after the insert because the old call is the anchor that
                        // fixes where the hook goes.
                        method.instructions.remove(insn);
                        callback.markModified();
                    }));
        }
    }
}
