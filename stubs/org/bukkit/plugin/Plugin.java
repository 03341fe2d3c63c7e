// Stand-in for Bukkit 1.7.10: a plugin, with its description, loader and enabled state.
package org.bukkit.plugin;

import org.bukkit.Server;

public interface Plugin {
	PluginDescriptionFile getDescription();

	PluginLoader getPluginLoader();

	Server getServer();

	boolean isEnabled();

	void onDisable();

	void onLoad();

	void onEnable();

	String getName();
}
