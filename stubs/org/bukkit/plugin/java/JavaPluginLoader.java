// Stand-in for Bukkit 1.7.10: loads plugin jars (plugin.yml names the main class), enables them, and turns @EventHandler methods into listeners.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventException;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.plugin.EventExecutor;
import org.bukkit.plugin.InvalidDescriptionException;
import org.bukkit.plugin.InvalidPluginException;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLoader;
import org.bukkit.plugin.RegisteredListener;
import org.bukkit.plugin.UnknownDependencyException;

public final class JavaPluginLoader implements PluginLoader {
	static final ThreadLocal<Initialization> INITIALIZING = new ThreadLocal<>();
	final Server server;
	private final Pattern[] fileFilters = new Pattern[] {Pattern.compile("\\.jar$")};

	@Deprecated
	public JavaPluginLoader(Server instance) {
		if (instance == null) throw new IllegalArgumentException("Server cannot be null");
		server = instance;
	}

	@Override
	public Plugin loadPlugin(File file) throws InvalidPluginException {
		if (!file.exists()) throw new InvalidPluginException(new FileNotFoundException(file.getPath() + " does not exist"));
		PluginDescriptionFile description;
		try {
			description = getPluginDescription(file);
		} catch (InvalidDescriptionException e) {
			throw new InvalidPluginException(e);
		}
		File dataFolder = new File(file.getParentFile(), description.getName());
		if (dataFolder.exists() && !dataFolder.isDirectory()) throw new InvalidPluginException("Projected datafolder: '" + dataFolder + "' for " + description.getFullName() + " exists and is not a directory");
		try {
			// A plain URLClassLoader loads the jar here, with no dependency, soft-dependency or
			// update-folder handling, so UnknownDependencyException is never thrown; CraftBukkit
			// uses its own plugin class loader and checks the declared dependencies first.
			ClassLoader classLoader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
			Class<?> jarClass = Class.forName(description.getMain(), true, classLoader);
			if (!JavaPlugin.class.isAssignableFrom(jarClass)) throw new InvalidPluginException("main class `" + description.getMain() + "' does not extend JavaPlugin");
			INITIALIZING.set(new Initialization(this, server, description, classLoader));
			try {
				return (JavaPlugin) jarClass.newInstance();
			} finally {
				INITIALIZING.remove();
			}
		} catch (ClassNotFoundException e) {
			throw new InvalidPluginException("Cannot find main class `" + description.getMain() + "'");
		} catch (MalformedURLException | InstantiationException | IllegalAccessException e) {
			throw new InvalidPluginException(e);
		}
	}

	@Override
	public PluginDescriptionFile getPluginDescription(File file) throws InvalidDescriptionException {
		try (JarFile jar = new JarFile(file)) {
			ZipEntry entry = jar.getEntry("plugin.yml");
			if (entry == null) throw new InvalidDescriptionException(new FileNotFoundException("Jar does not contain plugin.yml"));
			try (InputStream stream = jar.getInputStream(entry)) {
				return new PluginDescriptionFile(stream);
			}
		} catch (IOException e) {
			throw new InvalidDescriptionException(e);
		}
	}

	@Override
	public Pattern[] getPluginFileFilters() {
		return fileFilters.clone();
	}

	@Override
	public Map<Class<? extends Event>, Set<RegisteredListener>> createRegisteredListeners(Listener listener, Plugin plugin) {
		// Listeners are built even for a disabled plugin here; Bukkit throws
		// IllegalPluginAccessException when the plugin is not enabled.
		Map<Class<? extends Event>, Set<RegisteredListener>> ret = new HashMap<>();
		Set<Method> methods = new HashSet<>();
		for (Method method : listener.getClass().getMethods()) methods.add(method);
		for (Method method : listener.getClass().getDeclaredMethods()) methods.add(method);
		for (Method method : methods) {
			EventHandler eh = method.getAnnotation(EventHandler.class);
			if (eh == null || method.isBridge() || method.isSynthetic()) continue;
			Class<?> checkClass;
			if (method.getParameterTypes().length != 1 || !Event.class.isAssignableFrom(checkClass = method.getParameterTypes()[0])) {
				java.util.logging.Logger.getLogger("Minecraft").severe(plugin.getDescription().getFullName() + " attempted to register an invalid EventHandler method signature \"" + method.toGenericString() + "\" in " + listener.getClass());
				continue;
			}
			Class<? extends Event> eventClass = checkClass.asSubclass(Event.class);
			method.setAccessible(true);
			EventExecutor executor = (target, event) -> {
				if (!eventClass.isAssignableFrom(event.getClass())) return;
				try {
					method.invoke(target, event);
				} catch (InvocationTargetException ex) {
					throw new EventException(ex.getCause());
				} catch (Throwable t) {
					throw new EventException(t);
				}
			};
			ret.computeIfAbsent(eventClass, k -> new LinkedHashSet<>()).add(new RegisteredListener(listener, executor, eh.priority(), plugin, eh.ignoreCancelled()));
		}
		return ret;
	}

	@Override
	public void enablePlugin(Plugin plugin) {
		if (!(plugin instanceof JavaPlugin)) throw new IllegalArgumentException("Plugin is not associated with this PluginLoader");
		// Errors from onEnable are not caught and no PluginEnableEvent is called here; Bukkit logs
		// such an error and then calls that event.
		if (!plugin.isEnabled()) ((JavaPlugin) plugin).setEnabled(true);
	}

	@Override
	public void disablePlugin(Plugin plugin) {
		if (!(plugin instanceof JavaPlugin)) throw new IllegalArgumentException("Plugin is not associated with this PluginLoader");
		// Errors from onDisable propagate here; Bukkit catches and logs them.
		if (plugin.isEnabled()) {
			server.getPluginManager().callEvent(new PluginDisableEvent(plugin));
			((JavaPlugin) plugin).setEnabled(false);
		}
	}

	static final class Initialization {
		final PluginLoader loader;
		final Server server;
		final PluginDescriptionFile description;
		final ClassLoader classLoader;

		Initialization(PluginLoader loader, Server server, PluginDescriptionFile description, ClassLoader classLoader) {
			this.loader = loader;
			this.server = server;
			this.description = description;
			this.classLoader = classLoader;
		}
	}
}
