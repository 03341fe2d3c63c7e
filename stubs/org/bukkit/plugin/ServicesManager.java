// Stand-in for Bukkit 1.7.10: the services plugins provide to each other (Vault's Economy, Permission...).
package org.bukkit.plugin;

public interface ServicesManager {
	<T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority);

	void unregisterAll(Plugin plugin);

	<T> RegisteredServiceProvider<T> getRegistration(Class<T> service);
}
