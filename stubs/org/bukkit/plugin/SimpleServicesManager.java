// Stand-in for Bukkit 1.7.10: keeps service providers per service, best priority first.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimpleServicesManager implements ServicesManager {
	private final Map<Class<?>, List<RegisteredServiceProvider<?>>> providers = new HashMap<>();

	@Override
	public <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority) {
		synchronized (providers) {
			List<RegisteredServiceProvider<?>> registered = providers.computeIfAbsent(service, k -> new ArrayList<>());
			registered.add(new RegisteredServiceProvider<>(provider, priority, plugin));
			Collections.sort(registered);
		}
	}

	@Override
	public void unregisterAll(Plugin plugin) {
		synchronized (providers) {
			providers.values().forEach(list -> list.removeIf(p -> p.getPlugin().equals(plugin)));
			providers.values().removeIf(List::isEmpty);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		synchronized (providers) {
			List<RegisteredServiceProvider<?>> registered = providers.get(service);
			return registered == null ? null : (RegisteredServiceProvider<T>) registered.get(0);
		}
	}
}
