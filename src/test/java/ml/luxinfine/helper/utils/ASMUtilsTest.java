package ml.luxinfine.helper.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;
import org.objectweb.asm.tree.analysis.Analyzer;
import org.objectweb.asm.tree.analysis.AnalyzerException;
import org.objectweb.asm.tree.analysis.BasicVerifier;

/** The transformers' bytecode helpers: a removed call leaves the operand stack as the code around it expects; array descriptors map by their element type. */
public class ASMUtilsTest {
	@Test
	public void removedCallKeepsTheStack() throws AnalyzerException {
		// An instance method "long f(long x) { return Long.reverse(x); }": a static call that takes and gives a long
		MethodNode method = new MethodNode(Opcodes.ACC_PUBLIC, "f", "(J)J", null, null);
		MethodInsnNode call = new MethodInsnNode(Opcodes.INVOKESTATIC, "java/lang/Long", "reverse", "(J)J", false);
		method.instructions = ASMUtils.createList(new VarInsnNode(Opcodes.LLOAD, 1), call, new InsnNode(Opcodes.LRETURN));
		// Slot 0 holds this and the long x takes slots 1 and 2; one long fills both stack slots.
		method.maxLocals = 3;
		method.maxStack = 2;
		// With the call gone, the loaded long must still be the long that LRETURN takes; the
		// analyser throws if the stack no longer fits.
		ASMUtils.removeMethodInvoke(method, call);
		new Analyzer<>(new BasicVerifier()).analyze("Owner", method);
	}

	@Test
	public void arrayDescriptorsMapByElement() {
		// Arrays whose elements are primitives or JDK classes come back unchanged.
		assertEquals(Type.getType("[[I"), ASMUtils.mapDescriptor(Type.getType("[[I")));
		assertEquals(Type.getType("[Ljava/lang/String;"), ASMUtils.mapDescriptor(Type.getType("[Ljava/lang/String;")));
	}
}
