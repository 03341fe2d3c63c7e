// Stand-in for Bukkit 1.7.10: the rank of a service provider, Highest preferred.
package org.bukkit.plugin;

public enum ServicePriority {
	Lowest, Low, Normal, High, Highest
}
