// Stand-in for Mojang's launchwrapper: defines the game's classes itself, each with the code source it came from, and runs the registered transformers on their bytes.
package net.minecraft.launchwrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.security.CodeSigner;
import java.security.CodeSource;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LaunchClassLoader extends URLClassLoader {
	private final List<IClassTransformer> transformers = new ArrayList<>();
	private final Set<String> classLoaderExceptions = new HashSet<>();
	private final Set<String> transformerExceptions = new HashSet<>();

	static {
		ClassLoader.registerAsParallelCapable();
	}

	public LaunchClassLoader(URL[] sources) {
		super(sources, LaunchClassLoader.class.getClassLoader());
		for (String prefix : new String[] {"java.", "javax.", "sun.", "jdk.", "org.lwjgl.", "org.apache.logging.", "org.junit.", "junit.", "org.hamcrest.", "net.minecraft.launchwrapper."})
			addClassLoaderExclusion(prefix);
		for (String prefix : new String[] {"org.objectweb.asm.", "com.google.", "org.apache.", "io.netty.", "gnu.trove."})
			addTransformerExclusion(prefix);
	}

	public void registerTransformer(String transformerClassName) {
		try {
			// A failure is thrown here. The launchwrapper instead catches it, logs an error and
			// carries on without that transformer.
			transformers.add((IClassTransformer) loadClass(transformerClassName).newInstance());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("Cannot register transformer " + transformerClassName, e);
		}
	}

	public void addClassLoaderExclusion(String toExclude) {
		classLoaderExceptions.add(toExclude);
	}

	public void addTransformerExclusion(String toExclude) {
		transformerExceptions.add(toExclude);
	}

	private static boolean matches(Set<String> prefixes, String name) {
		for (String prefix : prefixes)
			if (name.startsWith(prefix)) return true;
		return false;
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (matches(classLoaderExceptions, name)) return super.loadClass(name, resolve);
		synchronized (getClassLoadingLock(name)) {
			Class<?> c = findLoadedClass(name);
			if (c == null) c = findClass(name);
			if (resolve) resolveClass(c);
			return c;
		}
	}

	@Override
	protected Class<?> findClass(String name) throws ClassNotFoundException {
		if (matches(classLoaderExceptions, name)) return getParent().loadClass(name);
		byte[] bytes = getClassBytes(name);
		if (bytes == null) throw new ClassNotFoundException(name);
		if (!matches(transformerExceptions, name))
			for (IClassTransformer transformer : transformers)
				bytes = transformer.transform(name, name, bytes);
		int dot = name.lastIndexOf('.');
		if (dot > 0 && getPackage(name.substring(0, dot)) == null)
			definePackage(name.substring(0, dot), null, null, null, null, null, null, null);
		return defineClass(name, bytes, 0, bytes.length, new CodeSource(findResource(name.replace('.', '/') + ".class"), (CodeSigner[]) null));
	}

	public byte[] getClassBytes(String name) {
		URL url = findResource(name.replace('.', '/') + ".class");
		if (url == null) return null;
		try (InputStream in = url.openStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
			return out.toByteArray();
		} catch (IOException e) {
			return null;
		}
	}
}
