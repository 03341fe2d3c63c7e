// Stand-in for Bukkit 1.7.10: loads, enables and disables one kind of plugin, and builds its listeners.
package org.bukkit.plugin;

import java.io.File;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginLoader {
	Plugin loadPlugin(File file) throws InvalidPluginException, UnknownDependencyException;

	PluginDescriptionFile getPluginDescription(File file) throws InvalidDescriptionException;

	Pattern[] getPluginFileFilters();

	Map<Class<? extends Event>, Set<RegisteredListener>> createRegisteredListeners(Listener listener, Plugin plugin);

	void enablePlugin(Plugin plugin);

	void disablePlugin(Plugin plugin);
}
