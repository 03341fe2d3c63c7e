/*
 * Adds two hook points to one method of a single server-side class, each driven by a
 * DispenserHooks$Result read through two fields: a value that is stored and a flag that is tested
 * with IFEQ. At method entry, a hook may replace the second argument and, when its flag is
 * nonzero, return that value straight away. After each matching virtual call inside the method, a
 * second hook may replace the call's result and return it early on the same kind of flag. The
 * matched calls use the same descriptor as the method being changed.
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
public final class DispenserTransformer implements ASMTransformer {
    @Override
    public void transform(String name, ClassAccessor accessor, ClassNode node, Callback callback){
        if (name.equals(nne._o)){
            findMethod(node, isDevEnvironment() ? gk._i : tiqa._x, ityh.true_d).ifPresent(method -> {
                // Local for the entry hook's Result, so both of its fields can be read one after
                // another.
                LocalVar startResult = createLocalField(method, Type.getObjectType("ml/luxinfine/_1685651623148/DispenserHooks$Result"));
                LabelNode labelNode = new LabelNode();
                // The hook gets arguments 1 and 2. Its value field overwrites argument 2 in slot
                // 2, so the rest of the body sees the replacement even when the flag is zero. A
                // nonzero flag returns the new argument 2 with ARETURN.
                method.instructions.insert(createList(
                        new VarInsnNode(ALOAD, 1),
                        new VarInsnNode(ALOAD, 2),
                        new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/DispenserHooks", vwg._i, kfcn.class_l + "ml/luxinfine/_1685651623148/DispenserHooks$Result" + ';', false),
                        startResult.store(),
                        startResult.load(),
                        new FieldInsnNode(GETFIELD, "ml/luxinfine/_1685651623148/DispenserHooks$Result", ueg._w, qvue.try_x),
                        new VarInsnNode(ASTORE, 2),
                        startResult.load(),
                        new FieldInsnNode(GETFIELD, "ml/luxinfine/_1685651623148/DispenserHooks$Result", dw._w, wn.byte_short),
                        new JumpInsnNode(IFEQ, labelNode),
                        new VarInsnNode(ALOAD, 2),
                        new InsnNode(ARETURN),
                        labelNode
                ));

                // These two locals are shared by every matched call site below. Reusing them holds
                // up because each site stores into them before it loads.
                LocalVar dispensed = createLocalField(method, Type.getObjectType(oxq.d_finally));
                LocalVar endResult = createLocalField(method, Type.getObjectType("ml/luxinfine/_1685651623148/DispenserHooks$Result"));
                // The called method's name depends on the environment; its owner and descriptor do
                // not.
                findInstructions(method, MethodInsnNode.class, min -> min.getOpcode() == INVOKEVIRTUAL &&
                        min.owner.equals(cigk._g) &&
                        min.name.equals(isDevEnvironment() ? qvue._g : pmi.c_char) &&
                        min.desc.equals(ityh.true_d)
                ).forEach(mn -> {
                    LabelNode label = new LabelNode();
                    // Inserted right after the call, so the call's return value is on top of the
                    // stack. It is stored, passed to the hook, and replaced by the Result's value
                    // field. With a nonzero flag that value is returned at once; otherwise the
                    // final load pushes it back, leaving the stack as the original call left it.
                    method.instructions.insert(mn, createList(
                            dispensed.store(),
                            dispensed.load(),
                            new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/DispenserHooks", fxst.short_return, uslg.l_package + "ml/luxinfine/_1685651623148/DispenserHooks$Result" + ';', false),
                            endResult.store(),
                            endResult.load(),
                            new FieldInsnNode(GETFIELD, "ml/luxinfine/_1685651623148/DispenserHooks$Result", ueg._w, qvue.try_x),
                            dispensed.store(),
                            endResult.load(),
                            new FieldInsnNode(GETFIELD, "ml/luxinfine/_1685651623148/DispenserHooks$Result", dw._w, wn.byte_short),
                            new JumpInsnNode(IFEQ, label),
                            dispensed.load(),
                            new InsnNode(ARETURN),
                            label,
                            dispensed.load()
                    ));
                });
                // Called whenever the method is found, even if no call site matched.
                callback.markModified();
            });
        }
    }
}
