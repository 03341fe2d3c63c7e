// Stand-in for Bukkit 1.7.10: thrown for a plugin that cannot be loaded.
package org.bukkit.plugin;

public class InvalidPluginException extends Exception {
	public InvalidPluginException(Throwable cause) {
		super(cause);
	}

	public InvalidPluginException(String message) {
		super(message);
	}
}
