// Stand-in for Bukkit 1.7.10: the listeners of one event type, kept sorted by priority.
package org.bukkit.event;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredListener;

public class HandlerList {
	private static final List<HandlerList> allLists = new ArrayList<>();
	private final EnumMap<EventPriority, List<RegisteredListener>> handlerslots = new EnumMap<>(EventPriority.class);
	private volatile RegisteredListener[] handlers;

	public HandlerList() {
		for (EventPriority priority : EventPriority.values()) handlerslots.put(priority, new ArrayList<>());
		synchronized (allLists) {
			allLists.add(this);
		}
	}

	public static void unregisterAll(Plugin plugin) {
		synchronized (allLists) {
			for (HandlerList list : allLists) list.unregister(plugin);
		}
	}

	public synchronized void register(RegisteredListener listener) {
		List<RegisteredListener> slot = handlerslots.get(listener.getPriority());
		if (slot.contains(listener)) throw new IllegalStateException("This listener is already registered to priority " + listener.getPriority());
		handlers = null;
		slot.add(listener);
	}

	public void registerAll(Collection<RegisteredListener> listeners) {
		for (RegisteredListener listener : listeners) register(listener);
	}

	public synchronized void unregister(Plugin plugin) {
		boolean changed = false;
		for (List<RegisteredListener> slot : handlerslots.values()) changed |= slot.removeIf(l -> l.getPlugin().equals(plugin));
		if (changed) handlers = null;
	}

	public synchronized void bake() {
		if (handlers != null) return;
		List<RegisteredListener> entries = new ArrayList<>();
		for (Map.Entry<EventPriority, List<RegisteredListener>> entry : handlerslots.entrySet()) entries.addAll(entry.getValue());
		handlers = entries.toArray(new RegisteredListener[0]);
	}

	public RegisteredListener[] getRegisteredListeners() {
		RegisteredListener[] baked;
		while ((baked = handlers) == null) bake();
		return baked;
	}
}
