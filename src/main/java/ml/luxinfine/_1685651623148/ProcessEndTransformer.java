/*
 * Rewrites one method of the class named by lzn._c, the snowman entity class. It inserts a
 * SnowmanHooks call that takes this at the method's start, and a second SnowmanHooks call through
 * injectBeforeReturns. The method is looked up by a name that differs in the development
 * environment, and the class is marked modified only when that method is found.
 */
package ml.luxinfine._1685651623148;

import static org.objectweb.asm.Opcodes.ALOAD;
import static org.objectweb.asm.Opcodes.INVOKESTATIC;

import ml.luxinfine.helper.asm.ASMTransformer;
import ml.luxinfine.helper.utils.ASMUtils;
import ml.luxinfine.helper.utils.objects.ClassAccessor;

import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.SERVER)
public final class ProcessEndTransformer implements ASMTransformer {
    @Override
    public void transform(String cls, ClassAccessor accessor, ClassNode node, Callback cb) {
        if(cls.equals(lzn._c)) {
            ASMUtils.findMethod(node, ASMUtils.isDevEnvironment() ? uv.private_continue : uzf._r, uzf.else_goto).ifPresent(m -> {
                m.instructions.insert(ASMUtils.createList(
                        new VarInsnNode(ALOAD, 0),
                        new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/SnowmanHooks", tml.goto_short,
                                igk._a + node.name + pmi._q, false))
                );
                // Placed ahead of the return points, so the second hook runs as the method exits
                // rather than at its start.
                ASMUtils.injectBeforeReturns(m, i -> ASMUtils.createList(
                        new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/SnowmanHooks", ityh._q,
                                uzf.else_goto, false))
                );
                cb.markModified();
            });
        }
    }
}
