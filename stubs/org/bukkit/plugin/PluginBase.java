// Stand-in for Bukkit 1.7.10: a plugin named by its description.
package org.bukkit.plugin;

public abstract class PluginBase implements Plugin {
	@Override
	public final int hashCode() {
		return getName().hashCode();
	}

	@Override
	public final boolean equals(Object obj) {
		return this == obj || obj instanceof Plugin && getName().equals(((Plugin) obj).getName());
	}

	@Override
	public final String getName() {
		return getDescription().getName();
	}
}
