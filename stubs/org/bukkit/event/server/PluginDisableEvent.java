// Stand-in for Bukkit 1.7.10: a plugin is being disabled (called before its onDisable).
package org.bukkit.event.server;

import org.bukkit.event.HandlerList;
import org.bukkit.plugin.Plugin;

public class PluginDisableEvent extends PluginEvent {
	private static final HandlerList handlers = new HandlerList();

	public PluginDisableEvent(Plugin plugin) {
		super(plugin);
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
