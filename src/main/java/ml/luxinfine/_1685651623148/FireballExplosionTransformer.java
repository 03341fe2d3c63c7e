/*
 * Runs only on the server side and touches a single target class: inside one of its methods, each
 * matching INVOKEVIRTUAL on World is swapped for a static ASMHooks call that also receives local
 * slot 0.
 */
package ml.luxinfine._1685651623148;

import ml.luxinfine.helper.asm.ASMTransformer;
import ml.luxinfine.helper.utils.ASMUtils;
import ml.luxinfine.helper.utils.objects.ClassAccessor;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.SERVER)
public final class FireballExplosionTransformer implements ASMTransformer {

    @Override
    public void transform(String name, ClassAccessor accessor, ClassNode node, Callback callback) {
        if (name.equals(hy._g)) {
            // The method's name and the called method's name both differ in the development
            // environment, so ASMUtils.isDevEnvironment() picks each one.
            ASMUtils.findMethod(node, ASMUtils.isDevEnvironment()? cwy.byte_assert:wn._t, uslg.for_g).ifPresent(method->{
                ASMUtils.findInstructions(method, MethodInsnNode.class, insn -> insn.getOpcode() == Opcodes.INVOKEVIRTUAL && insn.owner.equals(zcxz.q_false) && insn.name.equals(ASMUtils.isDevEnvironment() ? gfv._r : uslg.switch_void) && insn.desc.equals(fxst.q_long)).forEach(call -> {
                    // The hook goes in after the call before the call is removed, because the
                    // insert needs the call still in the list as its anchor; the original
                    // arguments stay on the stack for the hook, and the descriptor embeds this
                    // class's name for the extra ALOAD 0 argument.
                    method.instructions.insert(call, ASMUtils.createList(
                            new VarInsnNode(Opcodes.ALOAD, 0),
                            new MethodInsnNode(Opcodes.INVOKESTATIC, "ml/luxinfine/helper/asm/ASMHooks", bl.k_assert, hdz._e + node.name + gt.double_a, false)
                    ));
                    method.instructions.remove(call);
                    callback.markModified();
                });
            });
        }
    }
}
