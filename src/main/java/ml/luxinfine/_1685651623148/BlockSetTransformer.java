/*
 * Injects early-exit checks into two methods of one target class so that a static EventHooks
 * method can veto them. transform compares className against a constant and finds each method by
 * name and descriptor. At the very start of each method it inserts code that forwards the method's
 * leading local slots to the hook and returns 0 when the hook answers nonzero. The second method's
 * name depends on ASMUtils.isDevEnvironment(). callback.markModified() runs only for a method that
 * is actually found, so a class where neither lookup matches is left unreported.
 */
package ml.luxinfine._1685651623148;

import static org.objectweb.asm.Opcodes.ALOAD;
import static org.objectweb.asm.Opcodes.ICONST_0;
import static org.objectweb.asm.Opcodes.IFEQ;
import static org.objectweb.asm.Opcodes.ILOAD;
import static org.objectweb.asm.Opcodes.INVOKESTATIC;
import static org.objectweb.asm.Opcodes.IRETURN;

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
public final class BlockSetTransformer implements ASMTransformer {
   @Override
   public void transform(String className, ClassAccessor accessor, ClassNode classNode, ASMTransformer.Callback callback) {
      if (className.equals(bl._f)) {
         // Prepends a static check; if it returns true the method returns false
         ASMUtils.findMethod(classNode, qkp.while_p, och.short_char).ifPresent((method) -> {
            LabelNode continueLabel = new LabelNode();
            // Slots 0 and 4 are loaded as references and slots 1, 2, 3 and 5 as ints, so the hook
            // descriptor em.goto_a must take exactly that order. continueLabel sits after IRETURN,
            // so a zero result jumps straight into the original first instruction.
            method.instructions.insert(ASMUtils.createList(new VarInsnNode(ALOAD, 0), new VarInsnNode(ILOAD, 1), new VarInsnNode(ILOAD, 2), new VarInsnNode(ILOAD, 3), new VarInsnNode(ALOAD, 4), new VarInsnNode(ILOAD, 5), new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", hy.interface_for, em.goto_a, false), new JumpInsnNode(IFEQ, continueLabel), new InsnNode(ICONST_0), new InsnNode(IRETURN), continueLabel));
            callback.markModified();
         });
         ASMUtils.findMethod(classNode, ASMUtils.isDevEnvironment() ? kfcn.enum_if : uv.enum_final, och._c).ifPresent((method) -> {
            LabelNode continueLabel = new LabelNode();
            // This is the same guard with five arguments: slot 0 as a reference and slots 1 to 4
            // as ints. Because insert places the list at the head, it runs before any of the
            // method's own code.
            method.instructions.insert(ASMUtils.createList(new VarInsnNode(ALOAD, 0), new VarInsnNode(ILOAD, 1), new VarInsnNode(ILOAD, 2), new VarInsnNode(ILOAD, 3), new VarInsnNode(ILOAD, 4), new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", hy.interface_for, unx.l_instanceof, false), new JumpInsnNode(IFEQ, continueLabel), new InsnNode(ICONST_0), new InsnNode(IRETURN), continueLabel));
            callback.markModified();
         });
      }

   }
}
