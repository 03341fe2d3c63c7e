// Stand-in for Bukkit 1.7.10: thrown when a plugin uses the server in a way it may not.
package org.bukkit.plugin;

public class IllegalPluginAccessException extends RuntimeException {
	public IllegalPluginAccessException(String message) {
		super(message);
	}
}
