/*
 * Patches one method of the class named by em.p_switch. Right after each call matching a fixed
 * owner, name and descriptor, the String that call produced is passed to an EventHooks method
 * together with this and a field read from this. A nonzero result makes the patched method return
 * at once; otherwise the String is pushed back and the code continues as before.
 */
package ml.luxinfine._1685651623148;

import static org.objectweb.asm.Opcodes.ALOAD;
import static org.objectweb.asm.Opcodes.GETFIELD;
import static org.objectweb.asm.Opcodes.IFEQ;
import static org.objectweb.asm.Opcodes.INVOKESTATIC;
import static org.objectweb.asm.Opcodes.RETURN;

import ml.luxinfine.helper.asm.ASMTransformer;
import ml.luxinfine.helper.utils.ASMUtils;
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

/**
 * Inserts a hook after the matched call; the method returns early when the hook says so.
 */
@Environment(TargetSide.SERVER)
public final class ProcessStartTransformer implements ASMTransformer {
    @Override
    public void transform(String cls, ClassAccessor accessor, ClassNode node, Callback cb) {
        if(cls.equals(em.p_switch)) {
            ASMUtils.findMethod(node, pmi.const_t, uzf.else_goto).ifPresent(m -> {
                // Only the name differs between the development environment and others; the owner
                // and descriptor are fixed.
                ASMUtils.findInstructions(m, MethodInsnNode.class, i ->
                        i.name.equals(ASMUtils.isDevEnvironment() ? hsgc._h : ob.interface_v) &&
                        i.desc.equals(och.throws_char) &&
                        i.owner.equals(dmt._t)).forEach(i -> {
                    // A new local is made for each matching call, so several matches never share a
                    // slot.
                    ASMUtils.LocalVar disconnectMessage = ASMUtils.createLocalField(m, Type.getType(String.class));
                    LabelNode label = new LabelNode();
                    // Inserted after i, so the stored String is that call's result. IFEQ skips the
                    // plain RETURN when the hook gives zero, which requires the patched method to
                    // be void. Reloading the String after the label restores the stack the
                    // following code expects.
                    m.instructions.insert(i, ASMUtils.createList(
                            disconnectMessage.store(),
                            new VarInsnNode(ALOAD, 0),
                            new VarInsnNode(ALOAD, 0),
                            new FieldInsnNode(GETFIELD, bl.enum_g, czs.try_case, nerb.float_y),
                            disconnectMessage.load(),
                            new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", uslg._m,
                                    pc.s_synchronized, false),
                            new JumpInsnNode(IFEQ, label),
                            new InsnNode(RETURN),
                            label,
                            disconnectMessage.load()
                    ));
                    cb.markModified();
                });
            });
        }
    }

}
