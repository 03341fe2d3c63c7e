// Stand-in for Bukkit 1.7.10: a plugin written in Java, set up by its loader or by the initialization constructor.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.plugin.PluginBase;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLoader;

public abstract class JavaPlugin extends PluginBase {
	private boolean isEnabled = false;
	private PluginLoader loader;
	private Server server;
	private PluginDescriptionFile description;
	private ClassLoader classLoader;

	public JavaPlugin() {
		JavaPluginLoader.Initialization pending = JavaPluginLoader.INITIALIZING.get();
		if (pending == null) throw new IllegalStateException("JavaPlugin requires " + JavaPluginLoader.class.getName() + " to load it");
		JavaPluginLoader.INITIALIZING.remove();
		init(pending.loader, pending.server, pending.description, pending.classLoader);
	}

	/**
	 * Bukkit rejects this constructor for a plugin loaded by its plugin class loader and keeps
	 * dataFolder and file; here there is no such check and both arguments are ignored.
	 */
	@Deprecated
	protected JavaPlugin(PluginLoader loader, Server server, PluginDescriptionFile description, File dataFolder, File file) {
		init(loader, server, description, getClass().getClassLoader());
	}

	final void init(PluginLoader loader, Server server, PluginDescriptionFile description, ClassLoader classLoader) {
		this.loader = loader;
		this.server = server;
		this.description = description;
		this.classLoader = classLoader;
	}

	@Override
	public final PluginLoader getPluginLoader() {
		return loader;
	}

	@Override
	public final Server getServer() {
		return server;
	}

	@Override
	public final boolean isEnabled() {
		return isEnabled;
	}

	@Override
	public final PluginDescriptionFile getDescription() {
		return description;
	}

	protected final ClassLoader getClassLoader() {
		return classLoader;
	}

	protected final void setEnabled(boolean enabled) {
		if (isEnabled != enabled) {
			isEnabled = enabled;
			if (isEnabled) onEnable();
			else onDisable();
		}
	}

	@Override
	public void onLoad() {
	}

	@Override
	public void onDisable() {
	}

	@Override
	public void onEnable() {
	}

	@Override
	public String toString() {
		return description.getFullName();
	}
}
