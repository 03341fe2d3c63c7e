/*
 * Adds a provider field, its accessors and serialization hooks to a class held as an ASM
 * ClassNode, and offers two splices for single methods. bindFakeProvider rejects the class when
 * the interface or either accessor already exists. Otherwise it creates the field, calls
 * injectReadHook and injectWriteHook, emits getter and setter, and lists the interface. Each hook
 * either splices code before every return of the class's own method or generates an override that
 * calls the superclass version first.
 */
package ml.luxinfine.helper.asm;

import java.util.Optional;

import ml.luxinfine._1685651623148.aeo;
import ml.luxinfine._1685651623148.aru;
import ml.luxinfine._1685651623148.dmt;
import ml.luxinfine._1685651623148.em;
import ml.luxinfine._1685651623148.fxst;
import ml.luxinfine._1685651623148.gg;
import ml.luxinfine._1685651623148.gt;
import ml.luxinfine._1685651623148.hr;
import ml.luxinfine._1685651623148.hy;
import ml.luxinfine._1685651623148.idm;
import ml.luxinfine._1685651623148.igk;
import ml.luxinfine._1685651623148.iz;
import ml.luxinfine._1685651623148.nne;
import ml.luxinfine._1685651623148.pc;
import ml.luxinfine._1685651623148.pmi;
import ml.luxinfine._1685651623148.uzf;
import ml.luxinfine._1685651623148.vwg;
import ml.luxinfine._1685651623148.wn;
import ml.luxinfine._1685651623148.wvd;
import ml.luxinfine._1685651623148.xg;
import ml.luxinfine.helper.utils.ASMUtils;

import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TryCatchBlockNode;
import org.objectweb.asm.tree.VarInsnNode;

import team.luxinfine.mcsplitter.api.Environment;
import team.luxinfine.mcsplitter.api.TargetSide;

import static ml.luxinfine.helper.utils.ASMUtils.isDevEnvironment;
import static org.objectweb.asm.Opcodes.*;

@Environment(TargetSide.SERVER)
public final class ASMHelper {
	
	/**
	 * Adds the fake provider interface together with a backing field,
	 * accessor methods and read/write hooks (if possible without conflicts)
	 * @param node view class node to modify
	 * @param tileEntity if true then the tile entity read/write methods are hooked
	 * @return true if class will be modified, else false (if there were conflicts)
	 */
	public static boolean bindFakeProvider(ClassNode node, boolean tileEntity) {
		// Each early return leaves the node untouched: listing the interface twice, or adding a
		// second method with the same name and descriptor, would give an invalid class.
		if (node.interfaces.contains(iz._t)) {
			System.out.println(wvd.int_t+node.name+pmi._d);
			return false;
		}
		if (ASMUtils.findMethod(node, idm._e, wn._g).isPresent()) {
			System.out.println(xg.protected_r+node.name+aru._t);
			return false;
		}
		if (ASMUtils.findMethod(node, aeo.l_try, gt.m_strictfp).isPresent()) {
			System.out.println(xg.protected_r+node.name+gg._c);
			return false;
		}
		// The field is created first because every instruction emitted below refers to its name
		// and descriptor.
		FieldNode fakeProvider = ASMUtils.createClassField(Type.getObjectType(em.strictfp_const), node);
		if (tileEntity) {
			injectReadHook(node, fakeProvider, true);
			injectWriteHook(node, fakeProvider, true);
		} else {
			injectReadHook(node, fakeProvider, false);
			injectWriteHook(node, fakeProvider, false);
		}
		// No visitMaxs call is made, so stack sizes and frames depend on a writer built with
		// COMPUTE_FRAMES | COMPUTE_MAXS, as in LuxinfineHelperTransformer.
		MethodVisitor mv = node.visitMethod(ACC_PUBLIC, idm._e, wn._g, null, null);
		mv.visitCode();
		mv.visitVarInsn(ALOAD, 0);
		mv.visitFieldInsn(GETFIELD, node.name, fakeProvider.name, fakeProvider.desc);
		mv.visitInsn(ARETURN);
		mv.visitEnd();
		mv = node.visitMethod(ACC_PUBLIC, aeo.l_try, gt.m_strictfp, null, null);
		mv.visitCode();
		mv.visitVarInsn(ALOAD, 0);
		mv.visitVarInsn(ALOAD, 1);
		mv.visitFieldInsn(PUTFIELD, node.name, fakeProvider.name, fakeProvider.desc);
		mv.visitInsn(RETURN);
		mv.visitEnd();
		node.interfaces.add(iz._t);
		return true;
	}
	
	public static void injectReadHook(ClassNode node, FieldNode fakeProvider, boolean tileEntity) {
		// tileEntity picks the pair of names, and the first name of each pair is used when
		// isDevEnvironment() is true; the write hook chooses its name the same way, and both hooks
		// use the descriptor aru.goto_double.
		String name = tileEntity
				? isDevEnvironment() ? vwg.w_true : hr._u
				: isDevEnvironment() ? fxst.k_break : dmt._c;
		Optional<MethodNode> method = ASMUtils.findMethod(node, name, aru.goto_double);
		if (method.isPresent()) {
			// The method's own code runs first; then, before each return, this and the argument in
			// slot 1 go to the static ASMHooks method, and its result replaces the field value.
			ASMUtils.injectBeforeReturns(method.get(), ret -> ASMUtils.createList(
					new VarInsnNode(ALOAD, 0),
					new VarInsnNode(ALOAD, 1),
					new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/helper/asm/ASMHooks", vwg.w_true, aeo._z, false),
					new FieldInsnNode(PUTFIELD, node.name, fakeProvider.name, fakeProvider.desc)
			));
		} else {
			// When the class declares no such method, an override calls the method of the same
			// name and descriptor on node.superName through INVOKESPECIAL, keeping the inherited
			// behaviour, and then stores the hook result; some superclass must declare that
			// method.
			MethodVisitor mv = node.visitMethod(ACC_PUBLIC, name, aru.goto_double, null, null);
			mv.visitCode();
			mv.visitVarInsn(ALOAD, 0);
			mv.visitVarInsn(ALOAD, 1);
			mv.visitMethodInsn(INVOKESPECIAL, node.superName, name, aru.goto_double, false);
			mv.visitVarInsn(ALOAD, 0);
			mv.visitVarInsn(ALOAD, 1);
			mv.visitMethodInsn(INVOKESTATIC, "ml/luxinfine/helper/asm/ASMHooks", vwg.w_true, aeo._z, false);
			mv.visitFieldInsn(PUTFIELD, node.name, fakeProvider.name, fakeProvider.desc);
			mv.visitInsn(RETURN);
			mv.visitEnd();
		}
	}
	
	public static void injectWriteHook(ClassNode node, FieldNode fakeProvider, boolean tileEntity) {
		String name = tileEntity
				? isDevEnvironment() ? nne.g_char : igk.try_long
				: isDevEnvironment() ? fxst.implements_x : hy._i;
		Optional<MethodNode> method = ASMUtils.findMethod(node, name, aru.goto_double);
		if (method.isPresent()) {
			// Pushes the argument before the field value, matching the parameter order of the
			// hook's descriptor wvd._o.
			ASMUtils.injectBeforeReturns(method.get(), ret -> ASMUtils.createList(
					new VarInsnNode(ALOAD, 1),
					new VarInsnNode(ALOAD, 0),
					new FieldInsnNode(GETFIELD, node.name, fakeProvider.name, fakeProvider.desc),
					new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/helper/asm/ASMHooks", nne.g_char, wvd._o, false)
			));
		} else {
			MethodVisitor mv = node.visitMethod(ACC_PUBLIC, name, aru.goto_double, null, null);
			mv.visitCode();
			mv.visitVarInsn(ALOAD, 0);
			mv.visitVarInsn(ALOAD, 1);
			mv.visitMethodInsn(INVOKESPECIAL, node.superName, name, aru.goto_double, false);
			mv.visitVarInsn(ALOAD, 1);
			mv.visitVarInsn(ALOAD, 0);
			mv.visitFieldInsn(GETFIELD, node.name, fakeProvider.name, fakeProvider.desc);
			mv.visitMethodInsn(INVOKESTATIC, "ml/luxinfine/helper/asm/ASMHooks", nne.g_char, wvd._o, false);
			mv.visitInsn(RETURN);
			mv.visitEnd();
		}
	}
	
	/**
	 * Prepends the given instructions, which leave a boolean:
	 * when it is true the method returns false at once
	 */
	public static void returnFalseIf(MethodNode method, AbstractInsnNode... check) {
		// IFEQ jumps over the early return when the check leaves 0; a check leaving 1 falls
		// through to ICONST_0 IRETURN, and the method returns false. The list goes in at the head,
		// so the check runs before all original code, and the method must return an int-sized
		// type.
		LabelNode label = new LabelNode();
		InsnList list = ASMUtils.createList(check);
		list.add(ASMUtils.createList(new JumpInsnNode(IFEQ, label), new InsnNode(ICONST_0), new InsnNode(IRETURN), label));
		method.instructions.insert(list);
	}
	
	/**
	 * Runs the whole method as an action for the block change sources: the given
	 * instructions push it at the start and EventHooks.popAction ends it, also when it throws
	 */
	public static void wrapAction(MethodNode method, InsnList push) {
		LabelNode start = new LabelNode(), end = new LabelNode(), handler = new LabelNode();
		// The return hooks are injected before the push and the handler exist, so only the
		// original returns get a popAction call.
		ASMUtils.injectBeforeReturns(method, ret -> ASMUtils.createList(new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", pc.f_import, uzf.else_goto, false)));
		// The start label comes after the push, so the push lies outside the protected range and
		// an exception thrown inside it does not reach popAction.
		push.add(start);
		method.instructions.insert(push);
		// Holds the caught exception while popAction runs; it is then reloaded and rethrown
		// unchanged.
		ASMUtils.LocalVar thrown = ASMUtils.createLocalField(method, Type.getObjectType(xg._c));
		// end and handler are appended after all existing code, so the range covers the whole
		// original body, and the handler is reached only through the exception table.
		method.instructions.add(ASMUtils.createList(end, handler, thrown.store(),
				new MethodInsnNode(INVOKESTATIC, "ml/luxinfine/_1685651623148/EventHooks", pc.f_import, uzf.else_goto, false),
				thrown.load(), new InsnNode(ATHROW)));
		// A null type makes the handler catch every Throwable, like a finally block.
		method.tryCatchBlocks.add(new TryCatchBlockNode(start, end, handler, null));
	}
	
}
