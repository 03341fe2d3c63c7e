/*
 * Rewrites one server-side method so that an EventHooks check can stop it early. In the matched
 * class it finds the method, whose name depends on whether this is a dev environment, and each
 * virtual call in it to a given owner, name and descriptor. Where that call's result is stored
 * straight into local 4, it inserts code after the store. That code passes locals 0, 1, 2 and 4 to
 * a static EventHooks method, and on a true result it calls a method on local 0 and returns.
 */
package ml.luxinfine._1685651623148;

import ml.luxinfine.helper.asm.ASMTransformer;
import ml.luxinfine.helper.utils.ASMUtils;
import ml.luxinfine.helper.utils.objects.ClassAccessor;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.SERVER)
public final class ContainerCheckTransformer implements ASMTransformer
{
    @Override
    public void transform(String name, ClassAccessor accessor, ClassNode classNode, Callback callback)
    {
        if(name.equals(nu.catch_r))
        {
            ASMUtils.findMethod(
                    classNode,
                    ASMUtils.isDevEnvironment() ? cwy.byte_assert : aru.char_else, uslg.for_g).ifPresent(m -> {
                // Member names switch on ASMUtils.isDevEnvironment() because the dev and runtime
                // names differ.
                ASMUtils.findInstructions(m, MethodInsnNode.class, insn -> insn.getOpcode() == Opcodes.INVOKEVIRTUAL && insn.owner.equals(zcxz.q_false) && insn.name.equals(ASMUtils.isDevEnvironment() ? kfcn._g : uslg._g) && insn.desc.equals(tml.e_transient)).forEach(mn -> {
                    AbstractInsnNode next = mn.getNext();
                    // Matching only an ASTORE into slot 4 ensures that the local 4 loaded below
                    // holds this call's result.
                    if(next != null && ASMUtils.matchesInstruction(next, VarInsnNode.class, vi->vi.getOpcode() == Opcodes.ASTORE && vi.var == 4))
                    {
                        // When the hook returns true, kill the potion and return early
                        LabelNode label = new LabelNode();
                        // Inserting after the store means the hook sees the value just saved; IFEQ
                        // jumps past the early exit when the hook returns false (0).
                        m.instructions.insert(next, ASMUtils.createList(
                                new VarInsnNode(Opcodes.ALOAD, 0),
                                new VarInsnNode(Opcodes.ALOAD, 1),
                                new VarInsnNode(Opcodes.ALOAD, 2),
                                new VarInsnNode(Opcodes.ALOAD, 4),
                                new MethodInsnNode(Opcodes.INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", koc.case_g, hsgc.synchronized_char, false),
                                new JumpInsnNode(Opcodes.IFEQ, label),
                                new VarInsnNode(Opcodes.ALOAD, 0),
                                new MethodInsnNode(Opcodes.INVOKEVIRTUAL, cwy._r, ASMUtils.isDevEnvironment() ? igk._g : lzn.assert_class, uzf.else_goto, false),
                                new InsnNode(Opcodes.RETURN),
                                label
                        ));
                    }
                    // This runs for every matched call, even when no code was inserted.
                    callback.markModified();
                });
            });
        }
    }
}
