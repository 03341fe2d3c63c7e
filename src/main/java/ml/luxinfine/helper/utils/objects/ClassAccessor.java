package ml.luxinfine.helper.utils.objects;

import cpw.mods.fml.common.asm.transformers.deobf.FMLDeobfuscatingRemapper;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.launchwrapper.Launch;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;

/**
 * Name, superclass, interfaces and access of a class, read from
 * its bytes without loading it. All names are internal names
 * (net/minecraft/entity/Entity), deobfuscated.
 */
public final class ClassAccessor
{
    public static final Map<String, Optional<ClassAccessor>> classInfos = new ConcurrentHashMap<>();

    public final String name;
    @Nullable
    public final String superName;
    public final String[] interfaces;
    public final int access;

    private ClassAccessor(String name, @Nullable String superName, String[] interfaces, int access)
    {
        this.name = name;
        this.superName = superName;
        this.interfaces = interfaces;
        this.access = access;
    }

    /**
     * Accessor of the class being transformed.
     */
    @Nonnull
    public static ClassAccessor of(@Nonnull ClassNode node)
    {
        return new ClassAccessor(node.name, node.superName, node.interfaces.toArray(new String[0]), node.access);
    }

    /**
     * @return the class with this internal name, or null if its bytes cannot be found
     */
    @Nullable
    public static ClassAccessor getClassInfo(@Nonnull String name)
    {
        return classInfos.computeIfAbsent(name, ClassAccessor::readClassInfo).orElse(null);
    }

    private static Optional<ClassAccessor> readClassInfo(String name)
    {
        ClassLoader loader = Launch.classLoader != null ? Launch.classLoader : ClassAccessor.class.getClassLoader();
        try (InputStream stream = loader.getResourceAsStream(FMLDeobfuscatingRemapper.INSTANCE.unmap(name) + ".class"))
        {
            if (stream == null)
                return Optional.empty();
            ClassReader reader = new ClassReader(stream);
            String superName = reader.getSuperName();
            String[] interfaces = reader.getInterfaces();
            for (int i = 0; i < interfaces.length; i++)
                interfaces[i] = FMLDeobfuscatingRemapper.INSTANCE.map(interfaces[i]);
            return Optional.of(new ClassAccessor(name, superName == null ? null : FMLDeobfuscatingRemapper.INSTANCE.map(superName), interfaces, reader.getAccess()));
        }
        catch (Throwable t)
        {
            return readJavaClass(name);
        }
    }

    // Class files of a newer Java than ASM reads: the Java runtime's own classes, safe to load
    private static Optional<ClassAccessor> readJavaClass(String name)
    {
        try
        {
            Class<?> clazz = Class.forName(name.replace('/', '.'), false, ClassLoader.getSystemClassLoader().getParent());
            return Optional.of(new ClassAccessor(name, clazz.getSuperclass() == null ? null : Type.getInternalName(clazz.getSuperclass()),
                Arrays.stream(clazz.getInterfaces()).map(Type::getInternalName).toArray(String[]::new), clazz.getModifiers()));
        }
        catch (Throwable t)
        {
            return Optional.empty();
        }
    }

    public String getName()
    {
        return name;
    }

    @Nullable
    public ClassAccessor getParent()
    {
        return superName == null ? null : getClassInfo(superName);
    }

    public boolean isInterface()
    {
        return (access & Opcodes.ACC_INTERFACE) != 0;
    }

    /**
     * True if this class is the given class, extends it or implements it.
     */
    public boolean isInstanceOf(@Nonnull String type)
    {
        return isInstanceOf(type, true);
    }

    /**
     * True if this class is the given class or extends it; with interfaces,
     * also if it implements it (directly or through its parents and interfaces).
     */
    public boolean isInstanceOf(@Nonnull String type, boolean interfaces)
    {
        for (ClassAccessor info = this; info != null; info = info.getParent())
        {
            if (info.name.equals(type))
                return true;
            if (interfaces)
                for (String itf : info.interfaces)
                {
                    if (itf.equals(type))
                        return true;
                    ClassAccessor itfInfo = getClassInfo(itf);
                    if (itfInfo != null && itfInfo.isInstanceOf(type, true))
                        return true;
                }
        }
        return false;
    }
}
