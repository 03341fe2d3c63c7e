// Stand-in for FML's server entry point: does Forge's part of the launch (class loader, coremods, deobfuscated flags), then starts the server through the launch class loader.
package cpw.mods.fml.relauncher;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.launchwrapper.Launch;
import net.minecraft.launchwrapper.LaunchClassLoader;

public class ServerLaunchWrapper {
	public static void main(String[] args) throws Exception {
		File mcDir = new File(".");
		LaunchClassLoader classLoader = createClassLoader(mcDir);
		CoreModManager.handleLaunch(mcDir, classLoader);
		try {
			Class.forName("net.minecraft.server.MinecraftServer", false, classLoader).getMethod("main", String[].class).invoke(null, (Object) args);
		} catch (InvocationTargetException e) {
			throw (Exception) e.getCause();
		}
	}

	/** Sets up the launch: the class loader over the class path and the blackboard. With -Dhybrid=false the server is plain Forge, whose class path has no Bukkit, WorldGuard or Vault. */
	public static LaunchClassLoader createClassLoader(File mcDir) throws MalformedURLException {
		List<URL> urls = new ArrayList<>();
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator))
			urls.add(new File(entry).toURI().toURL());
		URL[] sources = urls.toArray(new URL[0]);
		LaunchClassLoader classLoader = Boolean.parseBoolean(System.getProperty("hybrid", "true")) ? new LaunchClassLoader(sources) : new LaunchClassLoader(sources) {
			private boolean isBukkit(String name) {
				return name.matches("/?(org/bukkit|com/sk89q|net/milkbowl)/.*");
			}

			@Override
			public URL findResource(String name) {
				return isBukkit(name) ? null : super.findResource(name);
			}

			@Override
			public URL getResource(String name) {
				return isBukkit(name) ? null : super.getResource(name);
			}
		};
		Launch.classLoader = classLoader;
		Launch.minecraftHome = mcDir;
		Launch.blackboard.put("TweakClasses", new ArrayList<String>());
		Thread.currentThread().setContextClassLoader(classLoader);
		return classLoader;
	}
}
