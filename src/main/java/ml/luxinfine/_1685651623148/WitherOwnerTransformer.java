/*
 * Has the same shape as SnowmanOwnerTransformer with different targets. It binds a fake provider
 * to the class named by bf._p, and in the class named by lzn._f it brackets the method found by
 * findMethod with two static calls on igk._w: one at entry with local 2, and one before each
 * return.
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
public final class WitherOwnerTransformer implements ASMTransformer {
    @Override
    public void transform(String name, ClassAccessor accessor, ClassNode node, Callback callback) {
        // The two names are checked in order, so a class matching both would only get the fake
        // provider.
        if (name.equals(bf._p)) {
            if (ASMHelper.bindFakeProvider(node, false)) callback.markModified();
        } else if (name.equals(lzn._f)) {
            ASMUtils.findMethod(node, ASMUtils.isDevEnvironment() ? qkp.long_short : cigk._y, hx.implements_final).ifPresent(method -> {
                method.instructions.insert(ASMUtils.createList(new VarInsnNode(Opcodes.ALOAD, 2), new MethodInsnNode(Opcodes.INVOKESTATIC, igk._w, bf.false_try, kq._u, false)));
                // A new list is built for each return, since one node cannot sit in two places in
                // an instruction list.
                ASMUtils.injectBeforeReturns(method, i -> ASMUtils.createList(new MethodInsnNode(Opcodes.INVOKESTATIC, igk._w, nib.break_float, uzf.else_goto, false)));
                callback.markModified();
            });
        }
    }
}
