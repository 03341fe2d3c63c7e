package ml.luxinfine._1685651623148;

import ml.luxinfine.helper.asm.ASMTransformer;
import ml.luxinfine.helper.utils.ASMUtils;
import ml.luxinfine.helper.utils.objects.ClassAccessor;

import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

@Environment(TargetSide.SERVER)
public final class iez implements ASMTransformer {
   @Override
   public void transform(String className, ClassAccessor accessor, ClassNode classNode, ASMTransformer.Callback callback) {
      if (className.equals(bl._f)) {
         // Prepends a static check; if it returns false the method returns 0 (IFEQ/ICONST_0/IRETURN)
         ASMUtils.findMethod(classNode, qkp.while_p, och.short_char).ifPresent((method) -> {
            LabelNode continueLabel = new LabelNode();
            method.instructions.insert(ASMUtils.createList(new VarInsnNode(25, 0), new VarInsnNode(21, 1), new VarInsnNode(21, 2), new VarInsnNode(21, 3), new VarInsnNode(25, 4), new VarInsnNode(21, 5), new MethodInsnNode(184, "ml.luxinfine._1685651623148.EventHooks".replace('.', '/'), hy.interface_for, em.goto_a, false), new JumpInsnNode(153, continueLabel), new InsnNode(3), new InsnNode(172), continueLabel));
            callback.markModified();
         });
         ASMUtils.findMethod(classNode, ASMUtils.isDevEnvironment() ? kfcn.enum_if : uv.enum_final, och._c).ifPresent((method) -> {
            LabelNode continueLabel = new LabelNode();
            method.instructions.insert(ASMUtils.createList(new VarInsnNode(25, 0), new VarInsnNode(21, 1), new VarInsnNode(21, 2), new VarInsnNode(21, 3), new VarInsnNode(21, 4), new MethodInsnNode(184, "ml.luxinfine._1685651623148.EventHooks".replace('.', '/'), hy.interface_for, unx.l_instanceof, false), new JumpInsnNode(153, continueLabel), new InsnNode(3), new InsnNode(172), continueLabel));
            callback.markModified();
         });
      }

   }
}
