/*
 * Launchwrapper class transformer that runs every registered ASMTransformer over each loaded
 * class. Its first call instantiates the registered classes. Each class is then parsed into one
 * ClassNode shared by all of them, and its bytes are rewritten only if some transformer called
 * markModified. When writing fails, the original bytes are returned.
 */
package ml.luxinfine.helper.asm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import ml.luxinfine._1685651623148.bl;
import ml.luxinfine._1685651623148.do_;
import ml.luxinfine._1685651623148.f;
import ml.luxinfine._1685651623148.nerb;
import ml.luxinfine._1685651623148.nu;
import ml.luxinfine._1685651623148.sa;
import ml.luxinfine._1685651623148.tml;
import ml.luxinfine._1685651623148.ueg;
import ml.luxinfine._1685651623148.wvd;
import ml.luxinfine.helper.utils.objects.ASMClassWriter;
import ml.luxinfine.helper.utils.objects.ClassAccessor;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.tree.ClassNode;

public final class LuxinfineHelperTransformer implements IClassTransformer {
	/**
	 * True only when the system property named by wvd.while_i equals "true", ignoring case.
	 */
	public static final boolean debug = Boolean.getBoolean(wvd.while_i);
	public static List<ASMTransformer> transformers;
	
	@Override
	public byte[] transform(String name, String transformedName, byte[] basicClass) {
		if (!LuxinfineHelperASM.transformersInitialized) {
			// The flag is set before instantiation because loading a transformer class can pass
			// through this method again, and the flag keeps that re-entry from rebuilding the
			// list.
			LuxinfineHelperASM.transformersInitialized = true;
			transformers = new ArrayList<>(LuxinfineHelperASM.transformerClasses.size());
			for (String className : LuxinfineHelperASM.transformerClasses) {
				try {
					// Each class needs a public no-argument constructor; any failure, including a
					// failed cast, aborts with the class name.
					ASMTransformer transformer = (ASMTransformer) Class.forName(className).newInstance();
					transformers.add(transformer);
					if (debug) {
						LuxinfineHelperASM.LOGGER.info(nerb.while_long + className);
					}
				} catch (Throwable t) {
					throw new RuntimeException(ueg.g_import + className, t);
				}
			}
		}
		// Transformer classes are returned as read, so none is rewritten while it loads.
		if (LuxinfineHelperASM.transformerClasses.contains(transformedName)) {
			return basicClass;
		}
		if (basicClass == null) {
			throw new NullPointerException(do_._u + name + tml.continue_r + transformedName + sa._a);
		}
		ClassNode classNode = new ClassNode();
		ClassReader reader = new ClassReader(basicClass);
		reader.accept(classNode, 0);
		ClassAccessor accessor = ClassAccessor.of(classNode);
		boolean modified = false;
		for (int t = 0; t < transformers.size(); t++) {
			ASMTransformer transformer = transformers.get(t);
			// A fresh flag for each transformer lets the log name exactly those that marked the
			// class.
			AtomicBoolean marked = new AtomicBoolean(false);
			transformer.transform(transformedName, accessor, classNode, () -> marked.set(true));
			if (marked.get()) {
				if (debug) {
					LuxinfineHelperASM.LOGGER.info(nu.while_null + transformedName + f._x + transformer.getClass().getName() + '\'');
				}
				modified = true;
			}
		}
		if (!modified) {
			return basicClass;
		}
		try {
			// Frames and max sizes are recomputed here, and the ASMHelper edits rely on this
			// because they emit neither.
			ASMClassWriter writer = new ASMClassWriter(ClassWriter.COMPUTE_FRAMES | ClassWriter.COMPUTE_MAXS);
			classNode.accept(writer);
			return writer.toByteArray();
		} catch (Throwable t) {
			LuxinfineHelperASM.LOGGER.error(bl._o + transformedName);
			t.printStackTrace();
			return basicClass;
		}
	}
}
