/*
 * Redirects calls inside three server-side classes, picked by name, to static EventHooks methods
 * that also receive the enclosing method's int locals 2, 3 and 4. In the first two classes, each
 * matched virtual call is swapped for a static hook that takes the same operands plus those three
 * ints. The second class also gets an entry check on another method, which returns zero when the
 * hook yields nonzero. In the third class the matched call stays, but it runs only when a hook
 * given its operands and the three ints returns nonzero.
 */
package ml.luxinfine._1685651623148;

import static ml.luxinfine.helper.utils.ASMUtils.*;
import static org.objectweb.asm.Opcodes.*;

import ml.luxinfine.helper.asm.ASMTransformer;
import ml.luxinfine.helper.utils.ASMUtils.LocalVar;
import ml.luxinfine.helper.utils.objects.ClassAccessor;

import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.SERVER)
public final class LiquidFlowTransformer implements ASMTransformer {

    @Override
    public void transform(String name, ClassAccessor accessor, ClassNode node, Callback callback) {
        if (name.equals(ueg.transient_private)) {
            // Uses the same method lookup as the wrapped method in BlockTransformer.
            findMethod(node, isDevEnvironment() ? tml.do_throws : fi._k, hr.try_for).ifPresent(method ->
                    findInstructions(method, MethodInsnNode.class, min -> min.getOpcode() == INVOKEVIRTUAL &&
                            min.owner.equals(nu.this_switch) &&
                            min.name.equals(wvd._e) &&
                            min.desc.equals(nysq.if_p)
                    ).forEach(mn -> {
                        // The hook is inserted right after the original call, which is then
                        // removed. The receiver and arguments already pushed for that call are
                        // therefore consumed by the hook, together with the three ints loaded
                        // here. The hook's descriptor must take those operands first and the ints
                        // last, and must return what the removed call returned.
                        method.instructions.insert(mn, createList(
                                new VarInsnNode(ILOAD, 2),
                                new VarInsnNode(ILOAD, 3),
                                new VarInsnNode(ILOAD, 4),
                                new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", lzn.assert_for, gs._h, false)
                        ));
                        method.instructions.remove(mn);
                        // In this branch markModified runs once per replaced call, so nothing is
                        // reported when no call matches.
                        callback.markModified();
                    })
            );
        } else if (name.equals(tiqa._v)) {
            // Same replacement as above, but the called name depends on the environment, and
            // markModified is left to the end of the branch.
            findMethod(node, isDevEnvironment() ? tml.do_throws : fi._k, hr.try_for).ifPresent(method ->
                    findInstructions(method, MethodInsnNode.class, min -> min.getOpcode() == INVOKEVIRTUAL &&
                            min.owner.equals(zcxz.q_false) &&
                            min.name.equals(isDevEnvironment() ? cigk.strictfp_do : tml.i_byte) &&
                            min.desc.equals(xg.import_y)
                    ).forEach(mn -> {
                        method.instructions.insert(mn, createList(
                                new VarInsnNode(ILOAD, 2),
                                new VarInsnNode(ILOAD, 3),
                                new VarInsnNode(ILOAD, 4),
                                new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", lzn.assert_for, dna._s, false)
                        ));
                        method.instructions.remove(mn);
                    })
            );
            // A single label suffices because only one method receives this injection.
            LabelNode labelNode = new LabelNode();
            // This lookup uses one fixed name in both environments. At entry the hook gets this,
            // argument 1, ints 2 to 5, and two fields read from this. A nonzero result returns 0,
            // which is false for a boolean method; zero lets the body run.
            findMethod(node, cldm._l, nysq.boolean_void).ifPresent(method ->
                    method.instructions.insert(createList(
                            new VarInsnNode(ALOAD, 0),
                            new VarInsnNode(ALOAD, 1),
                            new VarInsnNode(ILOAD, 2),
                            new VarInsnNode(ILOAD, 3),
                            new VarInsnNode(ILOAD, 4),
                            new VarInsnNode(ILOAD, 5),
                            new VarInsnNode(ALOAD, 0),
                            new FieldInsnNode(GETFIELD, nerb.switch_k, och.continue_assert, sa._m),
                            new VarInsnNode(ALOAD, 0),
                            new FieldInsnNode(GETFIELD, nerb.switch_k, kfcn.void_goto, sa._m),
                            new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", lzn.assert_for, koc.m_package, false),
                            new JumpInsnNode(IFEQ, labelNode),
                            new InsnNode(ICONST_0),
                            new InsnNode(IRETURN),
                            labelNode
                    ))
            );
            // Reported even when neither method was found.
            callback.markModified();
        } else if (name.equals(fxst.throws_false)) {
            findMethod(node, isDevEnvironment() ? tml.do_throws : fi._k, hr.try_for).ifPresent(method ->
                    findInstructions(method, MethodInsnNode.class, min -> min.getOpcode() == INVOKEVIRTUAL &&
                            min.owner.equals(nysq._q) &&
                            min.name.equals(tml._v) &&
                            min.desc.equals(nysq.if_p)
                    ).forEach(mn -> {
                        // Fresh locals for each call site hold the call's receiver and its five
                        // arguments, so they can be handed to the hook and then pushed again for
                        // the call.
                        LocalVar fluid = createLocalField(method, Type.getObjectType(nysq._q));
                        LocalVar world = createLocalField(method, Type.getObjectType(zcxz.q_false));
                        LocalVar flowX = createLocalField(method, Type.INT_TYPE);
                        LocalVar flowY = createLocalField(method, Type.INT_TYPE);
                        LocalVar flowZ = createLocalField(method, Type.INT_TYPE);
                        LocalVar flowMeta = createLocalField(method, Type.INT_TYPE);
                        LabelNode labelNode = new LabelNode();
                        // flowMeta is stored first because, as the last argument, it is on top of
                        // the stack; fluid, the receiver, is stored last. For a stack of fluid,
                        // world, x, y, z, meta, the six stores empty it down to where it was
                        // before the receiver was pushed. A zero hook result jumps past the call
                        // with its operands already consumed; nonzero reloads them so the call
                        // runs unchanged.
                        method.instructions.insertBefore(mn, createList(
                                flowMeta.store(),
                                flowZ.store(),
                                flowY.store(),
                                flowX.store(),
                                world.store(),
                                fluid.store(),
                                fluid.load(),
                                world.load(),
                                flowX.load(),
                                flowY.load(),
                                flowZ.load(),
                                flowMeta.load(),
                                new VarInsnNode(ILOAD, 2),
                                new VarInsnNode(ILOAD, 3),
                                new VarInsnNode(ILOAD, 4),
                                new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", lzn.assert_for, em.throws_t, false),
                                new JumpInsnNode(IFEQ, labelNode),
                                fluid.load(),
                                world.load(),
                                flowX.load(),
                                flowY.load(),
                                flowZ.load(),
                                flowMeta.load()
                        ));
                        // Placed directly after the original call, so the zero branch resumes
                        // exactly where the call would have returned.
                        method.instructions.insert(mn, labelNode);
                    })
            );
            // Reported for this class whether or not any call matched.
            callback.markModified();
        }
    }
}
