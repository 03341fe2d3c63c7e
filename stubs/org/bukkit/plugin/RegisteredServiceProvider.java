// Stand-in for Bukkit 1.7.10: one provider of a service, registered by a plugin.
package org.bukkit.plugin;

public class RegisteredServiceProvider<T> implements Comparable<RegisteredServiceProvider<?>> {
	private final Plugin plugin;
	private final T provider;
	private final ServicePriority priority;

	public RegisteredServiceProvider(T provider, ServicePriority priority, Plugin plugin) {
		this.plugin = plugin;
		this.provider = provider;
		this.priority = priority;
	}

	public Plugin getPlugin() {
		return plugin;
	}

	public T getProvider() {
		return provider;
	}

	public ServicePriority getPriority() {
		return priority;
	}

	@Override
	public int compareTo(RegisteredServiceProvider<?> other) {
		return other.getPriority().ordinal() - priority.ordinal();
	}
}
