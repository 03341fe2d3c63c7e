/*
 * Rewrites the bytecode of server classes that pass the vwg.boolean_continue check so that up to
 * three of their methods call static hooks in EventHooks. Two methods that take an object and a
 * float each get an entry check that can end the call early, plus an exit call before every
 * return. The void one is patched only when the class also passes the sa._b check. A third method
 * is wrapped so that one EventHooks call runs on entry with this, and another runs on every exit,
 * normal or thrown. Each lookup picks the development or runtime method name, and each successful
 * patch calls markModified.
 */
package ml.luxinfine._1685651623148;

import static org.objectweb.asm.Opcodes.*;

import java.lang.reflect.Modifier;

import ml.luxinfine.helper.asm.ASMTransformer;
import ml.luxinfine.helper.utils.ASMUtils;
import ml.luxinfine.helper.utils.objects.ClassAccessor;

import org.objectweb.asm.Opcodes;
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

/**
 * Entity damage goes through EventHooks.fireAttackEntityFromStart/fireAttackEntityFromEnd; block changes made while an entity updates have that entity as their source.
 */
@Environment(TargetSide.SERVER)
public final class ClassTransformer implements ASMTransformer {
    @Override
    public void transform(String name, ClassAccessor accessor, ClassNode node, Callback callback) {
        // The nested sa._b patch and the wrapped method are only reached for classes that pass
        // this check.
        if (accessor.isInstanceOf(vwg.boolean_continue, false)) {
            ASMUtils.findMethod(node, ASMUtils.isDevEnvironment() ? unx.volatile_d : cwy.final_throw, czs.z_enum)
                    .ifPresent(m -> {
                        // Entry check: the hook gets this, the object argument, the float argument
                        // and 1 for this boolean-returning variant. A nonzero result makes the
                        // method return false at once, while zero jumps to label and the original
                        // body runs.
                        LabelNode label = new LabelNode();
                        m.instructions.insert(ASMUtils.createList(
                                new VarInsnNode(ALOAD, 0),
                                new VarInsnNode(ALOAD, 1),
                                new VarInsnNode(FLOAD, 2),
                                new InsnNode(ICONST_1),
                                new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", ObfuscatedStrings.STRING_0, cmto.throws_h, false),
                                new JumpInsnNode(IFEQ, label),
                                new InsnNode(ICONST_0),
                                new InsnNode(IRETURN),
                                label
                        ));
                        // The exit call placed before each return passes this, the object
                        // argument, the flag 1 and the value about to be returned, read from the
                        // local slot that injectBeforeReturns supplies as ret.index.
                        ASMUtils.injectBeforeReturns(m, ret -> ASMUtils.createList(
                                new VarInsnNode(ALOAD, 0),
                                new VarInsnNode(ALOAD, 1),
                                new InsnNode(ICONST_1),
                                new VarInsnNode(ILOAD, ret.index),
                                new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", aru.switch_x, wvd._t, false)
                        ));
                        callback.markModified();
                    });
            if (accessor.isInstanceOf(sa._b, false)) {
                ASMUtils.findMethod(node, ASMUtils.isDevEnvironment() ? qvue._u : gg.this_default, ueg.while_w)
                        .ifPresent(m -> {
                            // Same entry check for the void variant, but with flag 0; a nonzero
                            // hook result ends the method with a plain return instead of returning
                            // false.
                            LabelNode label = new LabelNode();
                            m.instructions.insert(ASMUtils.createList(
                                    new VarInsnNode(ALOAD, 0),
                                    new VarInsnNode(ALOAD, 1),
                                    new VarInsnNode(FLOAD, 2),
                                    new InsnNode(ICONST_0),
                                    new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", ObfuscatedStrings.STRING_0, cmto.throws_h, false),
                                    new JumpInsnNode(IFEQ, label),
                                    new InsnNode(RETURN),
                                    label
                            ));
                            // A void method has no result, so 0 is passed in its place, next to
                            // the flag 0.
                            ASMUtils.injectBeforeReturns(m, ret -> ASMUtils.createList(
                                    new VarInsnNode(ALOAD, 0),
                                    new VarInsnNode(ALOAD, 1),
                                    new InsnNode(ICONST_0),
                                    new InsnNode(ICONST_0),
                                    new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", aru.switch_x, wvd._t, false)
                            ));
                            callback.markModified();
                        });
            }
            ASMUtils.findMethod(node, ASMUtils.isDevEnvironment() ? aru.k_enum : qkp.const_if, uzf.else_goto)
                    .ifPresent(m -> {
                        // Abstract methods have no instructions to wrap, so inserting hooks or a
                        // handler would produce an invalid method.
                        if (Modifier.isAbstract(m.access)) return;

                        LabelNode from = new LabelNode();
                        LabelNode to = new LabelNode();
                        LabelNode handler = new LabelNode();
                        // A null catch type catches every Throwable between from and to. Because
                        // to is the exclusive end, the exit hook placed at it runs outside the
                        // protected range and is not caught again.
                        m.tryCatchBlocks.add(new TryCatchBlockNode(from, to, handler, null));
                        // The entry hook receives this and sits before from, so an exception it
                        // throws reaches neither the handler nor the exit hook.
                        m.instructions.insert(ASMUtils.createList(
                                new VarInsnNode(ALOAD, 0),
                                new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", cldm.void_s, nysq.catch_return, false),
                                from
                        ));

                        // Every plain return jumps to the common exit hook
                        ASMUtils.findInstructions(m, InsnNode.class, i -> i.getOpcode() == Opcodes.RETURN)
                                .forEach(i -> m.instructions.set(i, new JumpInsnNode(Opcodes.GOTO, to)));

                        // Local slot that keeps the caught throwable across the exit hook call, so
                        // the same object can be rethrown afterwards.
                        ASMUtils.LocalVar thrown = ASMUtils.createLocalField(m, Type.getObjectType(xg._c));

                        LabelNode end = new LabelNode();
                        // Normal path: every former return jumps here, the exit hook runs once,
                        // then control goes to the single return at end.
                        m.instructions.add(to);
                        m.instructions.add(new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", pc.f_import, uzf.else_goto, false));
                        m.instructions.add(new JumpInsnNode(Opcodes.GOTO, end));

                        // Exception path: run the exit hook, then rethrow
                        m.instructions.add(handler);
                        // Exception path: the caught throwable is stored, the exit hook runs, then
                        // the throwable is loaded and rethrown.
                        m.instructions.add(thrown.store());
                        m.instructions.add(new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", pc.f_import, uzf.else_goto, false));
                        m.instructions.add(thrown.load());
                        m.instructions.add(new InsnNode(ATHROW));
                        m.instructions.add(new JumpInsnNode(Opcodes.GOTO, end));
                        m.instructions.add(end);
                        // Every RETURN was replaced above, so this is the method's only return,
                        // and the wrapped method must return void.
                        m.instructions.add(new InsnNode(RETURN));

                        callback.markModified();
                    });
        }
    }
}
