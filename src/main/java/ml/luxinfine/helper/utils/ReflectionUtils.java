/*
 * Low-level reflection helpers built on sun.misc.Unsafe: the static initializer finds an Unsafe
 * instance and the internal name of a MagicAccessorImpl class, and the methods rely on both.
 * getInstanceChecker generates, once per class, an InstanceChecker whose check is a single
 * INSTANCEOF instruction, defines it through a private class loader and caches it in a weak map.
 * It falls back to Class::isInstance when generation is impossible or fails. allocate builds
 * objects without running constructors, and setFieldValue writes fields through Unsafe offsets
 * chosen by the field's type.
 */
package ml.luxinfine.helper.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.WeakHashMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ml.luxinfine._1685651623148.dmt;
import ml.luxinfine._1685651623148.hr;
import ml.luxinfine._1685651623148.och;
import ml.luxinfine._1685651623148.sa;
import ml.luxinfine._1685651623148.tiqa;
import ml.luxinfine._1685651623148.uzf;
import ml.luxinfine._1685651623148.vaw;
import ml.luxinfine.helper.utils.objects.InstanceChecker;

import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import sun.misc.Unsafe;

@SuppressWarnings("unchecked")
public class ReflectionUtils {

    /**
     * One loader shared by every generated checker class; its parent is the loader of
     * ReflectionUtils, so names the generated bytes reference are resolved through that parent.
     */
    public static final ASMClassLoader asmLoader = new ASMClassLoader();
    /**
     * Assigned only by the static initializer; stays null if neither lookup there succeeds.
     */
    public static Unsafe unsafe;
    public static final WeakHashMap<Class<?>, InstanceChecker> instanceCheckers = new WeakHashMap<>();
    /**
     * Slash-separated internal name, as ASM expects for a superclass; null when neither package
     * has the class.
     */
    public static String magicAccessorName;

    /**
     * Returns the cached checker for requiredClazz, building it on first request. A public class
     * gets a checker extending the class named by vaw.double_static, and a non-public one gets a
     * checker extending MagicAccessorImpl.
     */
    @Nonnull
    public static InstanceChecker getInstanceChecker(@Nonnull Class<?> requiredClazz) {
        return instanceCheckers.computeIfAbsent(requiredClazz, clazz -> {
            // non-public classes need a MagicAccessorImpl superclass to bypass access checks
            boolean asm = !Modifier.isPublic(clazz.getModifiers());
            if (asm) {
                // Without MagicAccessorImpl the generated class could not reference a non-public
                // class, so the reflective check is cached instead.
                if (magicAccessorName == null) return clazz::isInstance;
            }
            // Flag 0 means ASM computes neither frames nor max sizes; neither method branches, so
            // no stack map frames are needed, and sizes are given in visitMaxs.
            ClassWriter cw = new ClassWriter(0);
            // The name is a prefix plus the target's name with dots and dollars turned to
            // underscores, so java.util.Map$Entry becomes prefix + java_util_Map_Entry. Two
            // targets mapping to one name make the second define fail, which the catch below turns
            // into the reflective check.
            cw.visit(Opcodes.V1_8,
                Opcodes.ACC_PUBLIC | Opcodes.ACC_SUPER,
                sa._w + clazz.getName().replace('.', '_').replace('$', '_'),
                null,
                asm ? magicAccessorName : vaw.double_static,
                new String[]{tiqa._p});

            // Constructor: push this and invoke the superclass constructor with the same name and
            // descriptor; stack 1, locals 1.
            MethodVisitor mv = cw.visitMethod(Opcodes.ACC_PUBLIC, dmt._k, uzf.else_goto, null, null);
            mv.visitCode();
            mv.visitVarInsn(Opcodes.ALOAD, 0);
            mv.visitMethodInsn(Opcodes.INVOKESPECIAL, asm ? magicAccessorName : vaw.double_static, dmt._k, uzf.else_goto, false);
            mv.visitInsn(Opcodes.RETURN);
            mv.visitMaxs(1, 1);
            mv.visitEnd();

            // Check method: load argument 1 and return the INSTANCEOF result; locals 2 for this
            // and the argument. A null argument yields 0, i.e. false, matching Class.isInstance.
            mv = cw.visitMethod(Opcodes.ACC_PUBLIC, hr.g_float, och._x, null, null);
            mv.visitCode();
            mv.visitVarInsn(Opcodes.ALOAD, 1);
            mv.visitTypeInsn(Opcodes.INSTANCEOF, Type.getType(clazz).getInternalName());
            mv.visitInsn(Opcodes.IRETURN);
            mv.visitMaxs(1, 2);
            mv.visitEnd();
            cw.visitEnd();
            try {
                // Any failure while defining, verifying or constructing is printed and replaced by
                // the reflective check, so no null is ever cached.
                return (InstanceChecker) asmLoader.define(cw.toByteArray()).newInstance();
            } catch (Throwable t) {
                t.printStackTrace();
                return clazz::isInstance;
            }
        });
    }

    /**
     * Fields of the new object keep default values (0, false, null) because no constructor or
     * initializer runs. An InstantiationException, such as for an interface, is rethrown
     * undeclared; the following throw only satisfies the compiler.
     */
    @Nonnull
    public static <T> T allocate(@Nonnull Class<T> type) {
        try {
            return (T) unsafe.allocateInstance(type);
        } catch (InstantiationException exception) {
            unsafe.throwException(exception);
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Only fields declared directly on clazz are found; a lookup exception is rethrown undeclared
     * through Unsafe. instance may be null for a static field.
     */
    public static <T, I extends T> void setFieldValue(@Nonnull Class<T> clazz, @Nullable I instance, @Nonnull String fieldName, @Nullable Object value) {
        Field field;
        try {
            field = clazz.getDeclaredField(fieldName);
        } catch (Exception exception) {
            unsafe.throwException(exception);
            return;
        }
        setFieldValue(field, instance, value);
    }

    public static void setFieldValue(@Nonnull Field field, Object instance, @Nullable Object value) {
        boolean isStatic = Modifier.isStatic(field.getModifiers());
        Class<?> clazz = field.getDeclaringClass();
        Class<?> type = field.getType();
        // Numeric values may be any Number and are narrowed, so Integer 300 stored into a byte
        // field becomes 44. A null value for a primitive field fails on unboxing, and every other
        // type goes to putObject with no type check.
        if (type == boolean.class) unsafe.putBoolean(isStatic ? clazz : instance, isStatic ? unsafe.staticFieldOffset(field) : unsafe.objectFieldOffset(field), (Boolean) value);
        else if (type == byte.class) unsafe.putByte(isStatic ? clazz : instance, isStatic ? unsafe.staticFieldOffset(field) : unsafe.objectFieldOffset(field), ((Number) value).byteValue());
        else if (type == short.class) unsafe.putShort(isStatic ? clazz : instance, isStatic ? unsafe.staticFieldOffset(field) : unsafe.objectFieldOffset(field), ((Number) value).shortValue());
        else if (type == int.class) unsafe.putInt(isStatic ? clazz : instance, isStatic ? unsafe.staticFieldOffset(field) : unsafe.objectFieldOffset(field), ((Number) value).intValue());
        else if (type == long.class) unsafe.putLong(isStatic ? clazz : instance, isStatic ? unsafe.staticFieldOffset(field) : unsafe.objectFieldOffset(field), ((Number) value).longValue());
        else if (type == float.class) unsafe.putFloat(isStatic ? clazz : instance, isStatic ? unsafe.staticFieldOffset(field) : unsafe.objectFieldOffset(field), ((Number) value).floatValue());
        else if (type == double.class) unsafe.putDouble(isStatic ? clazz : instance, isStatic ? unsafe.staticFieldOffset(field) : unsafe.objectFieldOffset(field), ((Number) value).doubleValue());
        else unsafe.putObject(isStatic ? clazz : instance, isStatic ? unsafe.staticFieldOffset(field) : unsafe.objectFieldOffset(field), value);
    }

    public static Unsafe getUnsafe() {
        return unsafe;
    }

    static {
        // Reads the first static Unsafe-typed field that yields a non-null value, so no field name
        // is needed; failures are ignored and the next field tried.
        for (Field field : Unsafe.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == Unsafe.class) {
                try {
                    field.setAccessible(true);
                    unsafe = (Unsafe) field.get(null);
                    if (unsafe != null) break;
                } catch (Throwable ignored) {
                }
            }
        }
        if (unsafe == null) try {
            unsafe = Unsafe.class.newInstance();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        try {
            // Tries the older package first, then the newer one.
            magicAccessorName = Class.forName("sun.reflect.MagicAccessorImpl").getName().replace('.', '/');
        } catch (Throwable t) {
            try {
                magicAccessorName = Class.forName("jdk.internal.reflect.MagicAccessorImpl").getName().replace('.', '/');
            } catch (Throwable th) {
                magicAccessorName = null;
            }
        }
    }

    /**
     * define passes a null name, so the class name is taken from the bytes.
     */
    private static class ASMClassLoader extends ClassLoader {

        private ASMClassLoader() {
            super(ASMClassLoader.class.getClassLoader());
        }

        public Class define(byte[] bytes) {
            return defineClass(null, bytes, 0, bytes.length);
        }
    }
}
