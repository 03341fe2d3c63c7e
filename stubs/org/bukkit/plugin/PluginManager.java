// Stand-in for Bukkit 1.7.10: the server's plugins and the events passed to their listeners.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
	void registerInterface(Class<? extends PluginLoader> loader) throws IllegalArgumentException;

	Plugin getPlugin(String name);

	Plugin[] getPlugins();

	Plugin loadPlugin(File file) throws InvalidPluginException, InvalidDescriptionException, UnknownDependencyException;

	Plugin[] loadPlugins(File directory);

	void disablePlugins();

	void callEvent(Event event) throws IllegalStateException;

	void registerEvents(Listener listener, Plugin plugin);

	void enablePlugin(Plugin plugin);

	void disablePlugin(Plugin plugin);
}
