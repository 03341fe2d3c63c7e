// Stand-in for Bukkit 1.7.10: the order in which listeners are called, LOWEST first.
package org.bukkit.event;

public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
