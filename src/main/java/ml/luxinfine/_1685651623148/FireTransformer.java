/*
 * Rewrites selected call sites in four server-side target classes, each picked by comparing
 * className to a constant, so that a matching INVOKEVIRTUAL becomes an INVOKESTATIC into
 * EventHooks. Every rewrite follows one pattern: find a method by name and descriptor (choosing
 * the development or runtime name through ASMUtils.isDevEnvironment()), collect the matching call
 * instructions, insert extra loads and the static call right after each one, then remove the
 * original. The original operands stay on the stack, so each hook receives the replaced call's
 * receiver and arguments followed by the appended values. Only the first class branch that matches
 * runs for a given call.
 */
package ml.luxinfine._1685651623148;

import ml.luxinfine.helper.asm.ASMTransformer;
import ml.luxinfine.helper.utils.ASMUtils;
import ml.luxinfine.helper.utils.objects.ClassAccessor;

import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

import static org.objectweb.asm.Opcodes.ALOAD;
import static org.objectweb.asm.Opcodes.ILOAD;
import static org.objectweb.asm.Opcodes.INVOKESTATIC;
import static org.objectweb.asm.Opcodes.INVOKEVIRTUAL;
import static org.objectweb.asm.Opcodes.ISTORE;

@Environment(TargetSide.SERVER)
public final class FireTransformer implements ASMTransformer {
  // Each branch replaces matching virtual calls with static calls into EventHooks.
  @Override
  public void transform(String className, ClassAccessor accessor, ClassNode classNode, Callback callback) {
    if (className.equals(xp._w)) {
        // findMethod matches name and descriptor together, and when nothing matches the Optional
        // stays empty and the method is left alone. Calls are matched on opcode, owner, name and
        // descriptor, and only the name switches between development and runtime forms.
        ASMUtils.findMethod(classNode, ASMUtils.isDevEnvironment() ? cwy.byte_assert : wn._t, uslg.for_g).ifPresent(method -> ASMUtils.findInstructions(method, MethodInsnNode.class, insn -> insn.getOpcode() == INVOKEVIRTUAL && insn.owner.equals(zcxz.q_false) && insn.name.equals(ASMUtils.isDevEnvironment() ? cigk.strictfp_do : cmto._z) && insn.desc.equals(we.if_k)).forEach(call -> {
          // The static call is inserted after the original while it is still in the list, because
          // it serves as the anchor. Once it is removed, the receiver and arguments it would have
          // consumed feed the hook, and ALOAD 0 appends this, whose type is spliced into the hook
          // descriptor from classNode.name.
          method.instructions.insert(call, ASMUtils.createList(new VarInsnNode(ALOAD, 0), new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", xp.volatile_enum, pc.null_k + classNode.name + pmi.break_b, false)));
          method.instructions.remove(call);
        }));
        // This is reached even when no method or call matched, so the class is reported as
        // modified either way.
        callback.markModified();
    } else if (className.equals(ueg.protected_z)) {
        ASMUtils.findMethod(classNode, ASMUtils.isDevEnvironment() ? tml.do_throws : fi._k, hr.try_for).ifPresent(method -> {
          ASMUtils.findInstructions(method, MethodInsnNode.class, insn -> insn.getOpcode() == INVOKEVIRTUAL && insn.owner.equals(zcxz.q_false) && insn.name.equals(ASMUtils.isDevEnvironment() ? cigk.strictfp_do : tml.i_byte) && insn.desc.equals(xg.import_y)).forEach(call -> {
            // The hook gets the replaced call's operands followed by int locals 2, 3 and 4, so
            // those slots must hold ints at every matched call site.
            method.instructions.insert(call, ASMUtils.createList(new VarInsnNode(ILOAD, 2), new VarInsnNode(ILOAD, 3), new VarInsnNode(ILOAD, 4), new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", ntr._m, ntr._o, false)));
            method.instructions.remove(call);
          });
        });
        // Unlike the other lookups, this method name does not switch with the development flag.
        // The three passes below run in order on the same method, and each rewrites one kind of
        // call.
        ASMUtils.findMethod(classNode, cmto._t, md.const_package).ifPresent(method -> {
          ASMUtils.findInstructions(method, MethodInsnNode.class, insn -> insn.getOpcode() == INVOKEVIRTUAL && insn.owner.equals(zcxz.q_false) && insn.name.equals(ASMUtils.isDevEnvironment() ? cigk.strictfp_do : tml.i_byte) && insn.desc.equals(xg.import_y)).forEach(call -> {
            // Local 8 must hold a reference at each matched site, because the hook descriptor
            // expects it after the three ints.
            method.instructions.insert(call, ASMUtils.createList(new VarInsnNode(ILOAD, 2), new VarInsnNode(ILOAD, 3), new VarInsnNode(ILOAD, 4), new VarInsnNode(ALOAD, 8), new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", ntr._m, md._e, false)));
            method.instructions.remove(call);
          });
          // Each pass appends the same four locals but calls its own hook, so every hook
          // descriptor must equal the replaced call's operands plus three ints and one reference.
          ASMUtils.findInstructions(method, MethodInsnNode.class, insn -> insn.getOpcode() == INVOKEVIRTUAL && insn.owner.equals(zcxz.q_false) && insn.name.equals(ASMUtils.isDevEnvironment() ? dmt.protected_null : qkp.y_goto) && insn.desc.equals(uzf.protected_null)).forEach(call -> {
            method.instructions.insert(call, ASMUtils.createList(new VarInsnNode(ILOAD, 2), new VarInsnNode(ILOAD, 3), new VarInsnNode(ILOAD, 4), new VarInsnNode(ALOAD, 8), new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", hx.try_break, pc.volatile_else, false)));
            method.instructions.remove(call);
          });
          // This pass matches a different owner, hy._h, than the two passes before it.
          ASMUtils.findInstructions(method, MethodInsnNode.class, insn -> insn.getOpcode() == INVOKEVIRTUAL && insn.owner.equals(hy._h) && insn.name.equals(ASMUtils.isDevEnvironment() ? iz._r : kfcn._w) && insn.desc.equals(nysq.if_p)).forEach(call -> {
            method.instructions.insert(call, ASMUtils.createList(new VarInsnNode(ILOAD, 2), new VarInsnNode(ILOAD, 3), new VarInsnNode(ILOAD, 4), new VarInsnNode(ALOAD, 8), new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", gs._z, dmt.public_n, false)));
            method.instructions.remove(call);
          });
        });
        callback.markModified();
    } else if (className.equals(uv._b)) {
        ASMUtils.findMethod(classNode, ASMUtils.isDevEnvironment() ? tml.do_throws : fi._k, hr.try_for).ifPresent(method -> {
          // Copy the int arguments 2..4 into fresh locals at method entry.
          ASMUtils.LocalVar firstArg = ASMUtils.createLocalField(method, Type.INT_TYPE), secondArg = ASMUtils.createLocalField(method, Type.INT_TYPE), thirdArg = ASMUtils.createLocalField(method, Type.INT_TYPE);
          // insert with no anchor prepends, so these copies run before any original instruction.
          // The hook below reads the copies, which keeps the entry values even if the method later
          // writes slots 2 to 4.
          method.instructions.insert(ASMUtils.createList(new VarInsnNode(ILOAD, 2), new VarInsnNode(ISTORE, firstArg.index), new VarInsnNode(ILOAD, 3), new VarInsnNode(ISTORE, secondArg.index), new VarInsnNode(ILOAD, 4), new VarInsnNode(ISTORE, thirdArg.index)));
          ASMUtils.findInstructions(method, MethodInsnNode.class, insn -> insn.getOpcode() == INVOKEVIRTUAL && insn.owner.equals(zcxz.q_false) && insn.name.equals(ASMUtils.isDevEnvironment() ? cigk.strictfp_do : cmto._z) && insn.desc.equals(we.if_k)).forEach(call -> {
            // ALOAD 0 is pushed after the three copied ints, so this hook's parameters end with
            // those ints and then this.
            method.instructions.insert(call, ASMUtils.createList(new VarInsnNode(ILOAD, firstArg.index), new VarInsnNode(ILOAD, secondArg.index), new VarInsnNode(ILOAD, thirdArg.index), new VarInsnNode(ALOAD, 0), new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", cwy._w, kq.throws_x, false)));
            method.instructions.remove(call);
          });
        });
        callback.markModified();
    } else if (className.equals(idm.l_abstract)) {
        // Methods are filtered by name only, so every overload with that name is rewritten,
        // whereas findMethod also checks the descriptor.
        classNode.methods.stream().filter(candidate -> candidate.name.equals(dmt._k)).forEach(constructor -> ASMUtils.findInstructions(constructor, MethodInsnNode.class, insn -> insn.getOpcode() == INVOKEVIRTUAL && insn.owner.equals(zcxz.q_false) && insn.name.equals(ASMUtils.isDevEnvironment() ? cigk.strictfp_do : cmto._z) && insn.desc.equals(we.if_k)).forEach(call -> {
          constructor.instructions.insert(call, ASMUtils.createList(new VarInsnNode(ALOAD, 0), new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", cwy.y_strictfp, pc.null_k + classNode.name + pmi.break_b, false)));
          constructor.instructions.remove(call);
        }));
        // A second method of the same class gets the identical rewrite and calls the same hook.
        ASMUtils.findMethod(classNode, ASMUtils.isDevEnvironment() ? aru.k_enum : qkp.const_if, uzf.else_goto).ifPresent(method -> ASMUtils.findInstructions(method, MethodInsnNode.class, insn -> insn.getOpcode() == INVOKEVIRTUAL && insn.owner.equals(zcxz.q_false) && insn.name.equals(ASMUtils.isDevEnvironment() ? cigk.strictfp_do : cmto._z) && insn.desc.equals(we.if_k)).forEach(call -> {
          method.instructions.insert(call, ASMUtils.createList(new VarInsnNode(ALOAD, 0), new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", cwy.y_strictfp, pc.null_k + classNode.name + pmi.break_b, false)));
          method.instructions.remove(call);
        }));
        // As in the other branches, this is called whether or not anything matched.
        callback.markModified();
    }
  }
}
