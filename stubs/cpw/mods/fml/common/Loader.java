// Stand-in for FML: finds the @Mod classes on the class path (building the ASMDataTable), constructs them, loads their languages and fires their lifecycle events.
package cpw.mods.fml.common;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import cpw.mods.fml.common.discovery.ASMDataTable;
import cpw.mods.fml.common.discovery.ModCandidate;
import cpw.mods.fml.common.event.FMLEvent;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.Side;

public class Loader {
	private static final String MOD = "cpw.mods.fml.common.Mod";
	private static Loader instance;
	private final List<ModContainer> mods = new ArrayList<>();
	private final ASMDataTable asmData = new ASMDataTable();
	private File minecraftDir = new File(".");

	public static Loader instance() {
		if (instance == null) instance = new Loader();
		return instance;
	}

	public static boolean isModLoaded(String modname) {
		return instance().mods.stream().anyMatch(mod -> mod.getModId().equals(modname));
	}

	public File getConfigDir() {
		return new File(minecraftDir, "config");
	}

	public ASMDataTable getASMDataTable() {
		return asmData;
	}

	/** Finds and constructs the mods, then runs pre-init, init and post-init. */
	public void loadMods(File minecraftDir) {
		// Discovery, construction and the pre-init, init and post-init events all happen in this
		// one call; FML splits these steps over separate calls and also fires construction and
		// load-complete events.
		this.minecraftDir = minecraftDir;
		ClassLoader loader = getClass().getClassLoader();
		URL[] urls = loader instanceof URLClassLoader ? ((URLClassLoader) loader).getURLs() : new URL[0];
		for (URL url : urls) {
			File root = new File(url.getPath());
			if (root.getPath().contains(File.separator + ".m2" + File.separator) || !root.exists()) continue;
			ModCandidate candidate = new ModCandidate(root);
			try {
				scan(candidate, root);
			} catch (IOException e) {
				throw new RuntimeException("Cannot scan " + root, e);
			}
		}
		// Mods are constructed in the order their annotations were found, without the dependency
		// sorting FML applies.
		for (ASMDataTable.ASMData data : asmData.getAll(MOD)) {
			try {
				ModContainer container = new ModContainer(Class.forName(data.getClassName(), true, loader), data.getCandidate().getModContainer());
				data.getCandidate().getContainedMods().add(container);
				mods.add(container);
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
		}
		for (ModContainer mod : mods) {
			try {
				mod.construct();
				LanguageRegistry.instance().loadLanguagesFor(mod, Side.SERVER);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException("Cannot construct mod " + mod.getModId(), e);
			}
		}
		System.out.println("[FML] Loaded mods: " + mods.stream().map(ModContainer::getModId).collect(Collectors.joining(", ")));
		fire(new FMLPreInitializationEvent(asmData));
		fire(new FMLInitializationEvent());
		fire(new FMLPostInitializationEvent());
	}

	public void fire(FMLEvent event) {
		for (ModContainer mod : mods) mod.fire(event);
	}

	private void scan(ModCandidate candidate, File root) throws IOException {
		if (root.isDirectory()) {
			try (Stream<Path> files = Files.walk(root.toPath())) {
				for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator)
					try (InputStream in = Files.newInputStream(file)) {
						read(candidate, in);
					}
			}
		} else if (root.getName().endsWith(".jar")) {
			try (ZipFile zip = new ZipFile(root)) {
				for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
					ZipEntry entry = e.nextElement();
					if (entry.getName().endsWith(".class"))
						try (InputStream in = zip.getInputStream(entry)) {
							read(candidate, in);
						}
				}
			}
		}
	}

	private void read(ModCandidate candidate, InputStream in) throws IOException {
		new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM5) {
			String className;

			@Override
			public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
				className = name.replace('/', '.');
			}

			@Override
			public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
				return collect(desc, className);
			}

			@Override
			public FieldVisitor visitField(int access, String name, String desc, String signature, Object value) {
				return new FieldVisitor(Opcodes.ASM5) {
					@Override
					public AnnotationVisitor visitAnnotation(String annDesc, boolean visible) {
						return collect(annDesc, name);
					}
				};
			}

			@Override
			public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
				return new MethodVisitor(Opcodes.ASM5) {
					@Override
					public AnnotationVisitor visitAnnotation(String annDesc, boolean visible) {
						return collect(annDesc, name + desc);
					}
				};
			}

			AnnotationVisitor collect(String desc, String objectName) {
				Map<String, Object> info = new HashMap<>();
				asmData.addASMData(candidate, Type.getType(desc).getClassName(), className, objectName, info);
				return new ValueCollector(info);
			}
		}, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
	}

	private static final class ValueCollector extends AnnotationVisitor {
		private final Map<String, Object> info;

		ValueCollector(Map<String, Object> info) {
			super(Opcodes.ASM5);
			this.info = info;
		}

		@Override
		public void visit(String name, Object value) {
			info.put(name, value);
		}

		@Override
		public void visitEnum(String name, String desc, String value) {
			// Enum values are stored as the bare constant name, where FML stores an EnumHolder.
			info.put(name, value);
		}

		@Override
		public AnnotationVisitor visitArray(String name) {
			List<Object> values = new ArrayList<>();
			info.put(name, values);
			return new AnnotationVisitor(Opcodes.ASM5) {
				@Override
				public void visit(String n, Object value) {
					values.add(value);
				}

				@Override
				public void visitEnum(String n, String desc, String value) {
					values.add(value);
				}
			};
		}
	}
}
