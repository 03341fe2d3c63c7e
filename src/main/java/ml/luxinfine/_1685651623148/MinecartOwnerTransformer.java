/*
 * Rewrites the bytecode of two target classes as they are loaded. For the first class, ASMHelper
 * binds a fake provider. For the second, one method is found by name and descriptor, and each
 * matching virtual call inside it is swapped for a static ASMHooks call that also receives local
 * variable 2. The callback is told of a change only when the node was actually altered.
 */
package ml.luxinfine._1685651623148;

import ml.luxinfine.helper.asm.ASMHelper;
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
public final class MinecartOwnerTransformer implements ASMTransformer
{
    @Override
    public void transform(String className, ClassAccessor accessor, ClassNode node, Callback callback)
    {
        if(className.equals(nerb.case_switch))
        {
            // The boolean result decides whether markModified is called, so a class left unchanged
            // is not reported as modified.
            if(ASMHelper.bindFakeProvider(node, false))
            {
                callback.markModified();
            }
        }
        else if(className.equals(nysq._t))
        {
            /* Replaces the matching virtual call with a static helper call that also gets local 2 */
            ASMUtils.findMethod(node, ASMUtils.isDevEnvironment() ? qkp.long_short : cigk._y, hx.implements_final).ifPresent(method -> ASMUtils.findInstructions(method, MethodInsnNode.class, insn -> insn.getOpcode() == Opcodes.INVOKEVIRTUAL && insn.owner.equals(zcxz.q_false) && insn.name.equals(ASMUtils.isDevEnvironment() ? fi.assert_extends : unx._h) && insn.desc.equals(wgii._u)).forEach(insn -> {
                // Method and call are matched by readable names in the development environment
                // (the call by fi.assert_extends) and by runtime names elsewhere. The removed
                // call's receiver and arguments stay on the stack, so the hook's descriptor must
                // take them plus local 2 and leave the same result type.
                method.instructions.insert(insn, ASMUtils.createList(new VarInsnNode(Opcodes.ALOAD, 2), new MethodInsnNode(Opcodes.INVOKESTATIC, "ml/luxinfine/helper/asm/ASMHooks", lzn._a, wgii.default_u, false)));
                // Removal comes after insert because insert uses the old instruction as its
                // anchor.
                method.instructions.remove(insn);
                callback.markModified();
            }));
        }
    }
}
