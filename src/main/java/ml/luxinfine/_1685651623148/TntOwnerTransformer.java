/*
 * Adds an interface and a generated method to one server-side target class, then patches an
 * existing method so that a null reference in local 6 is replaced before its original body runs.
 * The early-exit check comes first, because adding a second method with the same name and
 * descriptor would make the class invalid. The new method is emitted straight through the
 * ClassNode's MethodVisitor. The interface is registered next, and the prepended null check is
 * applied last.
 */
package ml.luxinfine._1685651623148;

import ml.luxinfine.helper.asm.ASMTransformer;
import ml.luxinfine.helper.utils.ASMUtils;
import ml.luxinfine.helper.utils.objects.ClassAccessor;

import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

import static org.objectweb.asm.Opcodes.ACC_PUBLIC;
import static org.objectweb.asm.Opcodes.ALOAD;
import static org.objectweb.asm.Opcodes.ARETURN;
import static org.objectweb.asm.Opcodes.ASTORE;
import static org.objectweb.asm.Opcodes.DUP;
import static org.objectweb.asm.Opcodes.IFNONNULL;
import static org.objectweb.asm.Opcodes.ILOAD;
import static org.objectweb.asm.Opcodes.INVOKESPECIAL;
import static org.objectweb.asm.Opcodes.INVOKESTATIC;
import static org.objectweb.asm.Opcodes.NEW;

@Environment(TargetSide.SERVER)
public final class TntOwnerTransformer implements ASMTransformer {
  @Override
  public void transform(String className, ClassAccessor accessor, ClassNode classNode, Callback callback) {
    if (className.equals(hr._s)) {
      // The method name switches with the development flag, but the descriptor nne._k is the same
      // in both cases.
      String methodName = ASMUtils.isDevEnvironment() ? aeo.static_v : fi.catch_class;
      // Skip classes that already implement the interface or already have the method.
      if (classNode.interfaces.contains(nysq._i) || ASMUtils.findMethod(classNode, methodName, nne._k).isPresent()) {
        // Prints a notice and returns, leaving the class unchanged.
        System.out.println(vwg.float_q);
        return;
      }
      // Public method that returns a new OwnedTile.
      MethodVisitor visitor = classNode.visitMethod(ACC_PUBLIC, methodName, nne._k, null, null);
      visitor.visitCode();
      // NEW and DUP leave two copies of the new reference on the stack. INVOKESPECIAL consumes one
      // to run the initializer named dmt._k, and ARETURN returns the other.
      visitor.visitTypeInsn(NEW, cmto.long_x);
      visitor.visitInsn(DUP);
      visitor.visitMethodInsn(INVOKESPECIAL, cmto.long_x, dmt._k, uzf.else_goto, false);
      visitor.visitInsn(ARETURN);
      visitor.visitEnd();
      classNode.interfaces.add(nysq._i);
      // When the igniter (local 6) is null, the fake player of the block stands in.
      ASMUtils.findMethod(classNode, tiqa._n, tiqa.finally_implements).ifPresent(method -> {
        LabelNode skipLabel = new LabelNode();
        // The block is prepended, so it runs first. When local 6 is non-null, IFNONNULL jumps to
        // skipLabel at the end of the block and the method runs as before. Otherwise the static
        // call takes local 1 and ints 2 to 4, and its result overwrites slot 6.
        method.instructions.insert(ASMUtils.createList(new VarInsnNode(ALOAD, 6), new JumpInsnNode(IFNONNULL, skipLabel), new VarInsnNode(ALOAD, 1), new VarInsnNode(ILOAD, 2), new VarInsnNode(ILOAD, 3), new VarInsnNode(ILOAD, 4), new MethodInsnNode(INVOKESTATIC, nu._a, czs._x, qvue.finally_implements, false), new VarInsnNode(ASTORE, 6), skipLabel));
        callback.markModified();
      });
    }
  }
}
