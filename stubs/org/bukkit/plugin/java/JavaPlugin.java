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
	private File file;
	private PluginDescriptionFile description;
	private File dataFolder;
	private ClassLoader classLoader;

	public JavaPlugin() {
		JavaPluginLoader.Initialization pending = JavaPluginLoader.INITIALIZING.get();
		if (pending == null) throw new IllegalStateException("JavaPlugin requires " + JavaPluginLoader.class.getName() + " to load it");
		JavaPluginLoader.INITIALIZING.remove();
		init(pending.loader, pending.server, pending.description, pending.dataFolder, pending.file, pending.classLoader);
	}

	@Deprecated
	protected JavaPlugin(PluginLoader loader, Server server, PluginDescriptionFile description, File dataFolder, File file) {
		init(loader, server, description, dataFolder, file, getClass().getClassLoader());
	}

	final void init(PluginLoader loader, Server server, PluginDescriptionFile description, File dataFolder, File file, ClassLoader classLoader) {
		this.loader = loader;
		this.server = server;
		this.file = file;
		this.description = description;
		this.dataFolder = dataFolder;
		this.classLoader = classLoader;
	}

	@Override
	public final File getDataFolder() {
		return dataFolder;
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

	protected File getFile() {
		return file;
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
