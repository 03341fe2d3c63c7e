package ml.luxinfine.helper.asm;

import ml.luxinfine.helper.utils.objects.ClassAccessor;

import org.objectweb.asm.tree.ClassNode;

/**
 * Simple class transformer interface that
 * receives the transformed class name, the
 * shared class node and confirms modifications
 * (if were made).
 */
public interface ASMTransformer {
	
	/**
	 * Called on every class loading. All transformers
	 * work on the same class node, so changes made by
	 * previous transformers are visible.
	 */
	void transform(String name, ClassAccessor accessor, ClassNode clazz, Callback callback);
	
	interface Callback {
		
		/**
		 * After calling this method modifications
		 * will be applied.
		 */
		void markModified();
		
	}
	
}
