/*
 * Rewrites server-side class bytecode so that static EventHooks methods run around certain method
 * bodies. For classes the accessor reports as instances of one type, it does two things. It routes
 * one method's return value through a hook. It wraps a second method so one hook runs before its
 * body and another after it on every exit, normal or exceptional. For two classes picked by name,
 * it adds an entry check whose nonzero result makes the method return at once;
 * callback.markModified is called only when the target method was found.
 */
package ml.luxinfine._1685651623148;

import static ml.luxinfine.helper.utils.ASMUtils.*;
import static org.objectweb.asm.Opcodes.*;

import java.lang.reflect.Modifier;

import ml.luxinfine.helper.asm.ASMTransformer;
import ml.luxinfine.helper.utils.ASMUtils.LocalVar;
import ml.luxinfine.helper.utils.objects.ClassAccessor;

import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.TryCatchBlockNode;
import org.objectweb.asm.tree.VarInsnNode;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.SERVER)
public final class BlockTransformer implements ASMTransformer {

    @Override
    public void transform(String name, ClassAccessor accessor, ClassNode node, Callback callback) {
        // Both injections below apply to any class the accessor reports as an instance of this
        // type, not to a single class chosen by name.
        if (accessor.isInstanceOf(och.enum_break, false)) {
            findMethod(node, vwg.synchronized_q, gfv.t_throw).ifPresent(method->{
                // Before every return, arguments 1 to 5 and the local at ret.index are passed to
                // the hook. Its result is stored back into that local, so the hook decides the
                // value actually returned. The ISTORE means that value is an int-sized primitive
                // such as boolean.
                injectBeforeReturns(method, ret -> createList(
                        new VarInsnNode(ALOAD, 1),
                        new VarInsnNode(ILOAD, 2),
                        new VarInsnNode(ILOAD, 3),
                        new VarInsnNode(ILOAD, 4),
                        new VarInsnNode(ALOAD, 5),
                        new VarInsnNode(ILOAD, ret.index),
                        new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", uslg._a, pc.boolean_for, false),
                        new VarInsnNode(ISTORE, ret.index)
                ));
                callback.markModified();
            });
            // The method name depends on whether this is the development environment, while the
            // descriptor stays the same.
            findMethod(node, isDevEnvironment() ? tml.do_throws : fi._k, hr.try_for).ifPresent(method -> {
                // Abstract methods have no instructions to wrap, so they are left untouched.
                if (Modifier.isAbstract(method.access)) return;
                LabelNode start = new LabelNode();
                LabelNode end = new LabelNode();
                LabelNode handler = new LabelNode();
                // A null catch type catches every Throwable, which gives the finally-like
                // behaviour built below. The range runs from start to end, and the handler label
                // sits after end, so the handler does not protect itself.
                method.tryCatchBlocks.add(new TryCatchBlockNode(start, end, handler, null));
                // The pre-hook call is placed before start, so an exception it throws is outside
                // the new range and does not trigger the post-hook.
                method.instructions.insert(createList(
                        new VarInsnNode(ALOAD, 0),
                        new VarInsnNode(ALOAD, 1),
                        new VarInsnNode(ILOAD, 2),
                        new VarInsnNode(ILOAD, 3),
                        new VarInsnNode(ILOAD, 4),
                        new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", pc.goto_k, unx.double_class, false),
                        start
                ));
                // Every void RETURN of the original body becomes a jump to end, so all normal
                // exits pass through the post-hook. This search runs before the final RETURN is
                // appended, so that one is not replaced.
                findInstructions(method, InsnNode.class, ins -> ins.getOpcode() == RETURN).forEach(ret ->
                        method.instructions.set(ret, new JumpInsnNode(GOTO, end)));
                // Holds the caught throwable while the post-hook runs, because the hook call must
                // happen before the throwable is rethrown.
                LocalVar thrown = createLocalField(method, Type.getObjectType(xg._c));
                LabelNode exit = new LabelNode();
                // Normal path: reached from the rewritten returns, it runs the post-hook and jumps
                // over the handler to exit.
                method.instructions.add(end);
                method.instructions.add(new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", pc.f_import, uzf.else_goto, false));
                method.instructions.add(new JumpInsnNode(GOTO, exit));
                method.instructions.add(handler);
                // Exceptional path: the same post-hook runs, then the original throwable is loaded
                // and rethrown, so callers still see the exception.
                method.instructions.add(thrown.store());
                method.instructions.add(new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", pc.f_import, uzf.else_goto, false));
                method.instructions.add(thrown.load());
                method.instructions.add(new InsnNode(ATHROW));
                method.instructions.add(new JumpInsnNode(GOTO, exit));
                method.instructions.add(exit);
                // The only RETURN left in the method, reached solely through exit.
                method.instructions.add(new InsnNode(RETURN));
                callback.markModified();
            });
        }
        // The two branches inject the same entry check into the same method of two different
        // classes; only the hook called differs.
        if (name.equals(do_._b)){
            findMethod(node, isDevEnvironment() ? nysq._a : hdz._l, aeo._w).ifPresent(method -> {
                LabelNode continueLabel = new LabelNode();
                // At method entry, arguments 1 to 5 go to the hook. A zero result jumps to
                // continueLabel and runs the original body, while any nonzero result returns
                // immediately, letting the hook cancel the method. The bare RETURN means the
                // method returns void.
                method.instructions.insert(createList(
                        new VarInsnNode(ALOAD, 1),
                        new VarInsnNode(ILOAD, 2),
                        new VarInsnNode(ILOAD, 3),
                        new VarInsnNode(ILOAD, 4),
                        new VarInsnNode(ALOAD, 5),
                        new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", hsgc._w, aeo.default_class, false),
                        new JumpInsnNode(IFEQ, continueLabel),
                        new InsnNode(RETURN),
                        continueLabel
                ));
                callback.markModified();
            });
        }else if (name.equals(cmto._q)){
            // Same entry check as the branch above, calling a different hook for this class.
            findMethod(node, isDevEnvironment() ? nysq._a : hdz._l, aeo._w).ifPresent(method -> {
                LabelNode continueLabel = new LabelNode();
                method.instructions.insert(createList(
                        new VarInsnNode(ALOAD, 1),
                        new VarInsnNode(ILOAD, 2),
                        new VarInsnNode(ILOAD, 3),
                        new VarInsnNode(ILOAD, 4),
                        new VarInsnNode(ALOAD, 5),
                        new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", uv.float_throw, aeo.default_class, false),
                        new JumpInsnNode(IFEQ, continueLabel),
                        new InsnNode(RETURN),
                        continueLabel
                ));
                callback.markModified();
            });
        }
    }
}
