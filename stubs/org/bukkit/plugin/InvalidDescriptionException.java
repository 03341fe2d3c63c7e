// Stand-in for Bukkit 1.7.10: thrown for a plugin description that cannot be read.
package org.bukkit.plugin;

public class InvalidDescriptionException extends Exception {
	public InvalidDescriptionException(Throwable cause) {
		super(cause);
	}

	public InvalidDescriptionException(String message) {
		super(message);
	}
}
