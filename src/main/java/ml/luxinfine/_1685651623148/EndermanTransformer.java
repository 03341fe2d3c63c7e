/*
 * Rewrites one method of a single target class so that two of its self-calls disappear and two
 * calls on another owner are routed through a static EventHooks method. The method's name is
 * chosen by ASMUtils.isDevEnvironment(), as are the names of the calls matched inside it. Each
 * search requires opcode INVOKEVIRTUAL, owner, name and descriptor to match together, so a call
 * that differs in any of these is left alone. callback.markModified() is called whenever the
 * method is found, even if none of the four searches matched.
 */
package ml.luxinfine._1685651623148;

import static org.objectweb.asm.Opcodes.ALOAD;
import static org.objectweb.asm.Opcodes.INVOKESTATIC;
import static org.objectweb.asm.Opcodes.INVOKEVIRTUAL;

import ml.luxinfine.helper.asm.ASMTransformer;
import ml.luxinfine.helper.utils.ASMUtils;
import ml.luxinfine.helper.utils.objects.ClassAccessor;

import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.SERVER)
public final class EndermanTransformer implements ASMTransformer {
   @Override
   public void transform(String className, ClassAccessor accessor, ClassNode classNode, ASMTransformer.Callback callback) {
      if (className.equals(zcxz.false_import)) {
         ASMUtils.findMethod(classNode, ASMUtils.isDevEnvironment() ? uv.private_continue : uzf._r, uzf.else_goto).ifPresent((method) -> {
            // Only virtual calls whose owner is the transformed class itself are matched here, and
            // each match is handed to ASMUtils.removeMethodInvoke.
            ASMUtils.findInstructions(method, MethodInsnNode.class, (insn) -> insn.getOpcode() == INVOKEVIRTUAL && insn.owner.equals(classNode.name) && insn.name.equals(ASMUtils.isDevEnvironment() ? wvd.continue_l : gk._m) && insn.desc.equals(hdz._c)).forEach((insnNode) -> ASMUtils.removeMethodInvoke(method, insnNode));
            ASMUtils.findInstructions(method, MethodInsnNode.class, (insn) -> insn.getOpcode() == INVOKEVIRTUAL && insn.owner.equals(classNode.name) && insn.name.equals(ASMUtils.isDevEnvironment() ? xg._s : gk._g) && insn.desc.equals(vaw._w)).forEach((insnNode) -> ASMUtils.removeMethodInvoke(method, insnNode));
            ASMUtils.findInstructions(method, MethodInsnNode.class, (insn) -> insn.getOpcode() == INVOKEVIRTUAL && insn.owner.equals(zcxz.q_false) && insn.name.equals(ASMUtils.isDevEnvironment() ? cigk.strictfp_do : cmto._z) && insn.desc.equals(we.if_k)).forEach((insnNode) -> {
               // The new list is inserted right after the matched call, and the call is removed
               // only afterwards because it is the insert anchor. The receiver and arguments the
               // removed call would have consumed stay on the stack, with slot 0 pushed on top.
               // The static hook therefore takes all of them, under a descriptor built around
               // classNode.name.
               method.instructions.insert(insnNode, ASMUtils.createList(new VarInsnNode(ALOAD, 0), new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", tiqa.super_g, pc.null_k + classNode.name + pmi.break_b, false)));
               method.instructions.remove(insnNode);
            });
            // In the dev environment this search uses the same name as the previous one and is
            // told apart only by descriptor xg.import_y. Its hook descriptor differs from the
            // previous one only in the prefix constant.
            ASMUtils.findInstructions(method, MethodInsnNode.class, (insn) -> insn.getOpcode() == INVOKEVIRTUAL && insn.owner.equals(zcxz.q_false) && insn.name.equals(ASMUtils.isDevEnvironment() ? cigk.strictfp_do : tml.i_byte) && insn.desc.equals(xg.import_y)).forEach((insnNode) -> {
               method.instructions.insert(insnNode, ASMUtils.createList(new VarInsnNode(ALOAD, 0), new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", tiqa.super_g, nib.const_double + classNode.name + pmi.break_b, false)));
               method.instructions.remove(insnNode);
            });
            callback.markModified();
         });
      }

   }
}
