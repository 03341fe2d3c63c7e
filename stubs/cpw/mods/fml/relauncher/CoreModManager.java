// Stand-in for FML: loads the coremods named by -Dfml.coreMods.load, as FML does in a development environment.
package cpw.mods.fml.relauncher;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.launchwrapper.Launch;
import net.minecraft.launchwrapper.LaunchClassLoader;

public class CoreModManager {
	private static boolean deobfuscatedEnvironment;
	private static File mcDir;
	private static final List<String> loadedCoremods = new ArrayList<>();

	public static void handleLaunch(File mcDir, LaunchClassLoader classLoader) {
		CoreModManager.mcDir = mcDir;
		deobfuscatedEnvironment = true;
		Launch.blackboard.put("fml.deobfuscatedEnvironment", true);
		classLoader.addClassLoaderExclusion("cpw.mods.fml.relauncher.");
		for (String name : System.getProperty("fml.coreMods.load", "").split(",")) {
			if (!name.trim().isEmpty()) loadCoreMod(classLoader, name.trim(), mcDir);
		}
	}

	public static void loadCoreMod(LaunchClassLoader classLoader, String name, File mcDir) {
		try {
			classLoader.addTransformerExclusion(name);
			Class<?> coreModClass = Class.forName(name, true, classLoader);
			IFMLLoadingPlugin.TransformerExclusions exclusions = coreModClass.getAnnotation(IFMLLoadingPlugin.TransformerExclusions.class);
			if (exclusions != null)
				for (String exclusion : exclusions.value()) classLoader.addTransformerExclusion(exclusion);
			IFMLLoadingPlugin plugin = (IFMLLoadingPlugin) coreModClass.newInstance();
			Map<String, Object> data = new HashMap<>();
			data.put("mcLocation", mcDir);
			data.put("coremodList", loadedCoremods);
			data.put("runtimeDeobfuscationEnabled", !deobfuscatedEnvironment);
			data.put("coremodLocation", null);
			plugin.injectData(data);
			String[] transformers = plugin.getASMTransformerClass();
			if (transformers != null)
				for (String transformer : transformers) classLoader.registerTransformer(transformer);
			loadedCoremods.add(name);
			System.out.println("[FML] Loaded coremod " + name);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("Cannot load coremod " + name, e);
		}
	}
}
