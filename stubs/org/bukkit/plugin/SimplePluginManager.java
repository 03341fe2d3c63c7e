// Stand-in for Bukkit 1.7.10: keeps the loaded plugins, registers their listeners and dispatches events by priority.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;

public final class SimplePluginManager implements PluginManager {
	private static final Logger LOGGER = Logger.getLogger("Minecraft");
	private final Server server;
	private final Map<Pattern, PluginLoader> fileAssociations = new LinkedHashMap<>();
	private final List<Plugin> plugins = new ArrayList<>();
	private final Map<String, Plugin> lookupNames = new HashMap<>();

	public SimplePluginManager(Server instance) {
		server = instance;
	}

	@Override
	public void registerInterface(Class<? extends PluginLoader> loader) throws IllegalArgumentException {
		PluginLoader instance;
		try {
			Constructor<? extends PluginLoader> constructor = loader.getConstructor(Server.class);
			instance = constructor.newInstance(server);
		} catch (NoSuchMethodException e) {
			throw new IllegalArgumentException(String.format("Class %s does not have a public %s(Server) constructor", loader.getName(), loader.getName()), e);
		} catch (Exception e) {
			throw new IllegalArgumentException(String.format("Unexpected exception %s while attempting to construct a new instance of %s", e.getClass().getName(), loader.getName()), e);
		}
		synchronized (this) {
			for (Pattern pattern : instance.getPluginFileFilters()) fileAssociations.put(pattern, instance);
		}
	}

	@Override
	public synchronized Plugin getPlugin(String name) {
		return lookupNames.get(name.replace(' ', '_'));
	}

	@Override
	public synchronized Plugin[] getPlugins() {
		return plugins.toArray(new Plugin[0]);
	}

	@Override
	public synchronized Plugin loadPlugin(File file) throws InvalidPluginException, UnknownDependencyException {
		for (Map.Entry<Pattern, PluginLoader> entry : fileAssociations.entrySet()) {
			if (entry.getKey().matcher(file.getName()).find()) {
				Plugin plugin = entry.getValue().loadPlugin(file);
				if (plugin != null) {
					plugins.add(plugin);
					lookupNames.put(plugin.getDescription().getName(), plugin);
				}
				return plugin;
			}
		}
		return null;
	}

	/**
	 * Bukkit orders loading by depend, softdepend and loadbefore and skips a second plugin whose
	 * name is taken; here files load in sorted name order, and a duplicate name replaces the
	 * lookup entry while both plugins stay listed.
	 */
	@Override
	public Plugin[] loadPlugins(File directory) {
		if (!directory.isDirectory()) throw new IllegalArgumentException("Directory must be a directory");
		List<Plugin> result = new ArrayList<>();
		File[] files = directory.listFiles();
		if (files == null) return new Plugin[0];
		java.util.Arrays.sort(files);
		for (File file : files) {
			try {
				Plugin plugin = loadPlugin(file);
				if (plugin != null) result.add(plugin);
			} catch (InvalidPluginException | UnknownDependencyException e) {
				LOGGER.log(Level.SEVERE, "Could not load '" + file.getPath() + "' in folder '" + directory.getPath() + "'", e);
			}
		}
		return result.toArray(new Plugin[0]);
	}

	/**
	 * Bukkit also registers the commands from the plugin's plugin.yml and logs an exception thrown
	 * while enabling; here no commands are registered and the exception propagates.
	 */
	@Override
	public void enablePlugin(Plugin plugin) {
		if (!plugin.isEnabled()) plugin.getPluginLoader().enablePlugin(plugin);
	}

	@Override
	public void disablePlugin(Plugin plugin) {
		if (plugin.isEnabled()) {
			plugin.getPluginLoader().disablePlugin(plugin);
			server.getServicesManager().unregisterAll(plugin);
			HandlerList.unregisterAll(plugin);
		}
	}

	@Override
	public void disablePlugins() {
		Plugin[] all = getPlugins();
		for (int i = all.length - 1; i >= 0; i--) disablePlugin(all[i]);
	}

	/**
	 * Bukkit runs synchronous events under this manager's lock and rejects asynchronous ones fired
	 * on the main thread or under that lock; here every event runs on the caller's thread with
	 * neither.
	 */
	@Override
	public void callEvent(Event event) {
		for (RegisteredListener registration : event.getHandlers().getRegisteredListeners()) {
			if (!registration.getPlugin().isEnabled()) continue;
			try {
				registration.callEvent(event);
			} catch (Throwable ex) {
				LOGGER.log(Level.SEVERE, "Could not pass event " + event.getEventName() + " to " + registration.getPlugin().getName(), ex);
			}
		}
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		if (!plugin.isEnabled()) throw new IllegalPluginAccessException("Plugin attempted to register " + listener + " while not enabled");
		for (Map.Entry<Class<? extends Event>, Set<RegisteredListener>> entry : plugin.getPluginLoader().createRegisteredListeners(listener, plugin).entrySet()) {
			getEventListeners(getRegistrationClass(entry.getKey())).registerAll(entry.getValue());
		}
	}

	private HandlerList getEventListeners(Class<? extends Event> type) {
		try {
			Method method = type.getDeclaredMethod("getHandlerList");
			method.setAccessible(true);
			return (HandlerList) method.invoke(null);
		} catch (Exception e) {
			throw new IllegalPluginAccessException(e.toString());
		}
	}

	private Class<? extends Event> getRegistrationClass(Class<? extends Event> clazz) {
		try {
			clazz.getDeclaredMethod("getHandlerList");
			return clazz;
		} catch (NoSuchMethodException e) {
			Class<?> parent = clazz.getSuperclass();
			if (parent != null && !parent.equals(Event.class) && Event.class.isAssignableFrom(parent)) return getRegistrationClass(parent.asSubclass(Event.class));
			throw new IllegalPluginAccessException("Unable to find handler list for event " + clazz.getName());
		}
	}
}
