/*
 * Makes each class carrying the runtime-visible Config annotation report itself to ConfigManager:
 * a static call that passes the class's own Class object is placed before each return of one
 * chosen static method, and that method is created when the class lacks it.
 */
package ml.luxinfine._1685651623148;

import ml.luxinfine.helper.asm.ASMTransformer;
import ml.luxinfine.helper.utils.ASMUtils;
import ml.luxinfine.helper.utils.objects.ClassAccessor;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;

public final class ConfigRegisterTransformer implements ASMTransformer {

    @Override
    public void transform(String name, ClassAccessor accessor, ClassNode node, Callback callback) {
        // Only runtime-visible annotations are scanned, so a class with none, or with the
        // annotation kept only in the class file, is left untouched.
        if (node.visibleAnnotations == null) return;
        boolean isConfig = false;
        for (AnnotationNode annotation : node.visibleAnnotations) {
            if (annotation.desc.equals("Lml/luxinfine/config/api/Config;")) {
                isConfig = true;
                break;
            }
        }
        if (!isConfig) return;
        // A method matching this name and descriptor is reused if present; otherwise a static
        // method whose body is a lone RETURN is added, giving the injection exactly one return to
        // precede.
        MethodNode method = ASMUtils.findMethod(node, xg._d, uzf.else_goto).orElseGet(()->{
            MethodNode methodNode = new MethodNode(Opcodes.ACC_STATIC, xg._d, uzf.else_goto, null, null);
            methodNode.instructions.add(new InsnNode(Opcodes.RETURN));
            node.methods.add(methodNode);
            return methodNode;
        });
        // The class name arrives dotted, so it becomes an internal name for the LDC, which pushes
        // the Class object as the argument of the inserted static call.
        ASMUtils.injectBeforeReturns(method, e->ASMUtils.createList(
                new LdcInsnNode(Type.getObjectType(name.replace('.', '/'))),
                new MethodInsnNode(Opcodes.INVOKESTATIC, "ml/luxinfine/config/internal/ConfigManager", qkp.void_catch, gt._z, false)
        ));
        callback.markModified();
    }
}
